package map.overlay;

/** How an overlay is drawn. */
public interface OverlayOptions {
}
