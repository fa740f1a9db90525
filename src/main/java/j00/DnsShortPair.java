/*
 * Writes two shorts big-endian as the four bytes after a question's name; type 5 and class 1 give
 * 00 05 00 01.
 */
package j00;

/**
 * DNS问题段的类型与类别
 */
public class DnsShortPair {
    public short first;
    public short second;

    public DnsShortPair(short first, short second) {
        this.first = first;
        this.second = second;
    }

    public byte[] toBytes() {
        return new byte[]{(byte) (this.first >> 8), (byte) this.first, (byte) (this.second >> 8), (byte) this.second};
    }
}
