package sg;

/**
 * Marker type that selects the {@link ServingApiImpl} constructor used by its holder.
 */
public final class ServingBootstrap {

}
