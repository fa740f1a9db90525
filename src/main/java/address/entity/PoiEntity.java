/*
 * Plain data row for a place: a public id, name and owning city's entity id, set together by the
 * three-argument constructor or left null by the empty one.
 */
package address.entity;

/** A place kept for a city, stored by greenDAO under its city's entity id. */
public class PoiEntity {
    public Long id;
    public String name;
    public Long cityEntityId;

    public PoiEntity() {
    }

    public PoiEntity(Long id, String name, Long cityEntityId) {
        this.id = id;
        this.name = name;
        this.cityEntityId = cityEntityId;
    }

    public String getName() {
        return name;
    }
}
