package mediainfo;

/** Hears a media player's metadata. */
public interface MetadataListener {
}
