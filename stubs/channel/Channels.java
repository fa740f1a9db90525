// Stand-in for the maker's channel library, which reads the distribution channel written into the
// APK when it is packed. A build with no channel written is on the default channel.
package channel;

public class Channels {
    private static volatile String channel = "default";

    public static String getChannel() {
        return channel;
    }

    /** Records the channel that packing wrote. */
    public static void setChannel(String packedChannel) {
        channel = packedChannel;
    }
}
