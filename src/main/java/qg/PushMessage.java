package qg;

/** One message that came over the push connection. */
public class PushMessage {
}
