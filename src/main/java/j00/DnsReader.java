/*
 * Reads big-endian unsigned values from a received DNS message at offsets chosen with seek.
 */
package j00;

import java.nio.ByteBuffer;

public class DnsReader {
    public ByteBuffer buffer;

    public DnsReader(byte[] bytes) {
        this.buffer = ByteBuffer.wrap(bytes);
    }

    public int position() {
        return this.buffer.position();
    }

    public void seek(int position) {
        this.buffer.position(position);
        ByteBuffer byteBuffer = this.buffer;
        // Resetting the limit to capacity keeps the whole array readable after any earlier reads.
        byteBuffer.limit(byteBuffer.capacity());
    }

    public int readUnsignedShort() {
        // Reading past the end throws BufferUnderflowException, which query's catch absorbs.
        return this.buffer.getShort() & 65535;
    }

    public int readUnsignedByte() {
        return this.buffer.get() & 255;
    }
}
