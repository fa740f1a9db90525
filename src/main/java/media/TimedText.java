package media;

/** A subtitle line a media player shows at its time. */
public class TimedText {
}
