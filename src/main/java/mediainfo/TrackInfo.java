package mediainfo;

/** One track of a media player's source. */
public class TrackInfo {
}
