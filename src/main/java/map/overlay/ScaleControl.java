/*
 * A MapBase that also takes a float scale factor, with no checked exception.
 */
package map.overlay;

public interface ScaleControl extends MapBase {
    void setScaleFactor(float factor);
}
