// Stand-in for the maker's audio codec base class.
package codec;

public abstract class BaseCodec {
}
