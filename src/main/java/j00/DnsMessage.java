/*
 * Builds the fixed 12-byte DNS header: a random id, 16 flag bits and four section counts, all
 * written big-endian by toBytes.
 */
package j00;

import java.security.SecureRandom;
import java.util.Random;

public class DnsMessage {
    public static Random random = new SecureRandom();
    public short id;
    public short flags;
    public short[] counts;

    public DnsMessage() {
        reset();
    }

    public final void reset() {
        this.counts = new short[4];
        this.flags = (short) 0;
        // nextInt(65536) gives 0..65535 and the cast wraps 40000 to -25536. toBytes still writes
        // 0x9C 0x40, so the id on the wire is 40000.
        this.id = (short) random.nextInt(65536);
    }

    /**
     * 设置或清除指定位（0为最高位）
     */
    public static short setBit(short value, int bit, boolean set) {
        // Bit 0 is the most significant; bit 6 gives mask 1 << 9 = 0x0200.
        return (short) (set ? value | (1 << (15 - bit)) : value & (~(1 << (15 - bit))));
    }

    public void setFlagBit(int bit) {
        this.flags = setBit(this.flags, bit, true);
    }

    public void setCount(short index, short count) {
        // Indexes 0 to 3 are the question, answer, authority and additional counts, written at
        // offsets 4 to 11. Any other index throws.
        counts[index] = count;
    }

    public byte[] toBytes() {
        byte[] header = new byte[12];
        header[0] = (byte) (this.id >> 8);
        header[1] = (byte) this.id;
        short flags = this.flags;
        header[2] = (byte) (flags >> 8);
        header[3] = (byte) flags;
        int offset = 4;
        for (short count : this.counts) {
            header[offset] = (byte) (count >> 8);
            header[offset + 1] = (byte) count;
            offset += 2;
        }
        return header;
    }

}
