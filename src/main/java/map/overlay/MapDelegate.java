package map.overlay;

/** What a map page hands its components to reach the map. */
public interface MapDelegate {
}
