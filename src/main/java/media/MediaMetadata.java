package media;

/** The metadata a media player reads from its source. */
public class MediaMetadata {
}
