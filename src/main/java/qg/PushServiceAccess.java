package qg;

/**
 * Marker type taken by the {@link PushServiceProxy} constructor.
 */
public final class PushServiceAccess {
}
