/*
 * Declares an empty marker type returned by ServingApi.getServingMarker.
 */
package sg;

public interface ServingMarker {
}
