package map.overlay;

/** A part of the map page: its base, controls, markers. */
public interface MapComponent {
}
