package qg;

/** Hears what the push service does with the messages it handles. */
public interface PushCallback {
}
