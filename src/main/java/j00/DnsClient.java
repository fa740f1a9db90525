/*
 * Looks up the CNAME of one host by sending a single UDP query to port 53 of the given server, and
 * stores the canonical name it finds in cname. query drives the whole exchange: buildQuery joins a
 * header, the encoded name and a type/class pair with concatBytes. The reply must match the
 * request id, report at least one answer and carry a zero rcode. The answer's name is then
 * gathered and handed to parseName. Any failure leaves cname as it was, so callers read getCname
 * after query returns.
 */
package j00;

import logging.LogUtil;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

public class DnsClient {
    /** How long a query waits for the server's answer. */
    private static final int TIMEOUT_MS = 5000;

    /**
     * Stays empty unless a reply is parsed successfully.
     */
    public String cname = "";
    public String host;
    public String server;

    public DnsClient(String host, String server) {
        this.host = host;
        this.server = server;
    }

    /**
     * 拼接多个字节数组
     */
    public static byte[] concatBytes(byte[]... arrays) {
        // Sizes the result first, then copies each array after the previous one; no arguments
        // yield an empty array.
        int length = 0;
        for (int i = 0; i < arrays.length; i++) {
            length += arrays[i].length;
        }
        byte[] result = new byte[length];
        int offset = 0;
        for (int i = 0; i < arrays.length; i++) {
            byte[] array = arrays[i];
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }


    /**
     * 将域名编码为DNS报文中以长度为前缀、以0结尾的标签格式
     */
    public final String encodeName(String name) {
        String dotted = name + ".";
        int labelStart = 0;
        int out = 0;
        char[] chars = dotted.toCharArray();
        // Exactly fits: one length prefix per label plus the final zero, e.g. "a.bc" becomes
        // 1,'a',2,'b','c',0 in six chars.
        char[] encoded = new char[(name.length() + 2)];
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == '.') {
                encoded[out] = (char) (i - labelStart);
                out++;
                while (labelStart < i) {
                    encoded[out] = chars[labelStart];
                    labelStart++;
                    out++;
                }
                labelStart = i + 1;
            }
        }
        encoded[out] = 0;
        return String.valueOf(encoded);
    }

    public final int getRcode(int flags) {
        // The response code is the low four bits of the flags word.
        return flags & 15;
    }

    public void query() {
        DatagramSocket socket = null;
        try {
            int length = this.host.length();
            byte[] request = buildQuery(this.host, (short) 5);
            socket = new DatagramSocket();
            // On timeout, receive throws, and the catch below logs it.
            socket.setSoTimeout(TIMEOUT_MS);
            socket.send(new DatagramPacket(request, request.length, new InetSocketAddress(this.server, 53)));
            // Replies longer than 512 bytes do not fit and are cut off by receive.
            DatagramPacket packet = new DatagramPacket(new byte[512], 512);
            socket.receive(packet);
            byte[] data = packet.getData();
            if (data == null) {
                return;
            }
            DnsReader dnsReader = new DnsReader(data);
            dnsReader.seek(0);
            // Rebuilds the request id from its first two bytes, big-endian, so stray replies are
            // ignored.
            int requestId = ((request[0] & 255) << 8) | (request[1] & 255);
            if (dnsReader.readUnsignedShort() != requestId) {
                return;
            }
            dnsReader.seek(2);
            int flags = dnsReader.readUnsignedShort();
            dnsReader.seek(6);
            // Offset 6 is the answer count; with no answers cname stays unchanged.
            if (dnsReader.readUnsignedShort() == 0) {
                return;
            }
            if (getRcode(flags) != 0) {
                return;
            }
            // The CNAME's data follows its length at length + 30: labels, and compression pointers
            // (0xC0 and a 14-bit offset, RFC 1035 4.1.4) that are followed, until the zero byte.
            java.io.ByteArrayOutputStream nameBytes = new java.io.ByteArrayOutputStream();
            // 12 header bytes, length + 2 name bytes and 4 type/class bytes, then 2 owner-pointer,
            // 2 type, 2 class, 4 TTL and 2 data-length bytes; for "a.com" this is 35.
            int position = length + 30;
            int labelLength;
            while ((labelLength = data[position] & 255) != 0) {
                if ((labelLength & 0xC0) == 0xC0) {
                    // A pointer such as 0xC0 0x0C jumps to offset 12, the question name.
                    position = ((labelLength & 0x3F) << 8) | (data[position + 1] & 255);
                } else {
                    // Copies the length byte with the label, so parseName still sees
                    // length-prefixed labels.
                    nameBytes.write(data, position, labelLength + 1);
                    position += labelLength + 1;
                }
            }
            parseName(new String(nameBytes.toByteArray()));
        } catch (Exception e) {
            LogUtil.log("cname : " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }

    public final void parseName(String encoded) {
        String result = "";
        char[] chars = encoded.toCharArray();
        int i = 0;
        while (i < chars.length) {
            int start = i + 1;
            int end = chars[i] + start;
            for (int j = start; j < end; j++) {
                result = result + chars[j];
            }
            if (end != chars.length) {
                result = result + ".";
            }
            i = end;
        }
        this.cname = result;
    }


    public final byte[] buildQuery(String name, short type) {
        byte[][] parts = new byte[3][];
        DnsMessage dnsMessage = new DnsMessage();
        dnsMessage.setFlagBit(6);
        dnsMessage.setFlagBit(7);
        dnsMessage.setCount((short) 0, (short) 1);
        dnsMessage.setCount((short) 1, (short) 0);
        dnsMessage.setCount((short) 2, (short) 0);
        dnsMessage.setCount((short) 3, (short) 0);
        DnsShortPair dnsShortPair = new DnsShortPair(type, (short) 1);
        byte[] bytes = encodeName(name).getBytes();
        parts[0] = dnsMessage.toBytes();
        parts[1] = bytes;
        parts[2] = dnsShortPair.toBytes();
        return concatBytes(parts);
    }

    public String getCname() {
        return this.cname;
    }
}
