// Stand-in for the maker's audio codec contracts: an encoder, and a codec that takes settings.
package codec;

public interface Codec {
    interface Encoder {
    }

    interface Configurable {
    }
}
