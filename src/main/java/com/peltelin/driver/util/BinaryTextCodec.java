/*
 * Converts bytes to and from standard Base64 text through two lookup tables that the static
 * initializer fills before any method runs: encodeTable maps a 6-bit value to its character and
 * decodeTable maps a character back to its value or -1. encode packs each 3 bytes into 4
 * characters, pads a 1- or 2-byte tail with '=', breaks lines after 19 groups and ends with a
 * newline. decode strips whitespace first, so encode's own output decodes back to the same bytes,
 * and returns null when the length or padding does not fit.
 */
package com.peltelin.driver.util;

public final class BinaryTextCodec {
    /**
     * 十六位二进制码，即两个字节
     */
    public static final int SIXTEEN = 16;

    /**
     * 每组 24 位二进制码，即 3 个字节
     */
    public static final int BITS_PER_BLOCK = 24;
    /**
     * 一个字节的位数
     */
    public static final int BITS_PER_BYTE = 8;

    /**
     * 每组编码后的字符数量
     */
    public static final int ENCODED_BLOCK_SIZE = 4;

    /**
     * 每个编码字符代表的位数
     */
    public static final int BITS_PER_CHAR = 6;

    /**
     * 编码表长度
     */
    public static final int ENCODE_TABLE_SIZE = 64;

    /**
     * 字节的符号位
     */
    public static final int MIN_BYTE = -128;
    /**
     * 解码表长度
     */
    public static final int DECODE_TABLE_SIZE = 255;

    public static final boolean URL_SAFE =
            false;
    /**
     * 编码字典
     */
    public final static char encodeTable[] = new char[ENCODE_TABLE_SIZE];

    /**
     * 字符与二进制码的对应表
     */
    public final static byte decodeTable[] = new byte[DECODE_TABLE_SIZE];
    /**
     * 填充字符
     */
    public static final char PAD_CHAR = '=';

    static {
        // Every slot starts at -1, which isBase64Char reads as outside the alphabet; whitespace
        // and '=' keep -1 and are handled separately by the decoder.
        for (int idx = 0; idx < DECODE_TABLE_SIZE; idx++) {
            decodeTable[idx] = -1;
        }
        // 大写字符与二进制的对应, 使用码的概念
        for (char c = 90; c >= 65; c--) {
            // Letters and digits get their values by fixed offsets: 'T' (84) becomes 84 - 65 = 19,
            // 'a' (97) becomes 97 - 71 = 26, and '0' (48) becomes 48 + 4 = 52.
            decodeTable[c] = (byte) (c - 65);
        }
        // 小写字符与二进制的对应, 使用码的概念
        for (char c = 122; c >= 97; c--) {
            decodeTable[c] = (byte) (c - 71);
        }

        // 数字字符与二进制的对应, 使用码的概念
        for (char c = 57; c >= 48; c--) {
            decodeTable[c] = (byte) (c + 4);
        }
        decodeTable[43] = 62; // '+' 对应 62
        decodeTable[47] = 63; // '/' 对应 63

        for (int i = 0; i <= 25; i++) {
            encodeTable[i] = (char) ('A' + i);
        }

        for (int i = 26, j = 0; i <= 51; i++, j++) {
            encodeTable[i] = (char) ('a' + j);
        }
        for (int i = 52, j = 0; i <= 61; i++, j++) {
            encodeTable[i] = (char) (48 + j);
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    public static void main(String[] args) {
        final String str = "中华人民共和国";
        System.out.println(encode(str.getBytes()));
    }

    /**
     * Only space, carriage return, line feed and tab are stripped; other control characters stay
     * in place and fail the alphabet check.
     */
    public static boolean isWhitespace(final char octect) {
        return (octect == 0X20 ||
                octect == 0X0D ||
                octect == 0X0A ||
                octect == 0X09);
    }

    public static boolean isPad(final char octect) {
        return (octect == PAD_CHAR);
    }

    public static boolean isBase64Char(final char octect) {
        // The bound is checked first, so a char of 255 or above returns false instead of indexing
        // past the table.
        return octect < DECODE_TABLE_SIZE && decodeTable[octect] != -1;
    }

    public static boolean isAllowedChar(final char octect) {
        return isWhitespace(octect) || isPad(octect) || isBase64Char(octect);
    }

    /**
     * 去空格后的字符数量
     *
     * @param base64Data 待处理的数据
     * @return 返回去的空格剩下的字符数量
     */
    public static int stripWhitespace(final char[] base64Data) {
        // Compacts the array in place, moving each non-whitespace char left over the gaps; slots
        // past the returned count keep stale chars, so callers must read only that many. A null
        // array gives 0.
        if (base64Data == null) {
            return 0;
        }
        int length = base64Data.length;

        int index = 0;
        for (int i = 0; i < length; i++) {
            // 剔除空白字符
            if (isWhitespace(base64Data[i])) {
                continue;
            }
            base64Data[index] = base64Data[i];
            ++index;
        }
        return index;
    }

    /**
     * 解码， 接收的是字符串数据
     *
     * @param base64String 待解码的字符串
     * @return 解码后的字节，格式不合法时返回 null
     */
    public static byte[] decode(final String base64String) {
        if (base64String == null) {
            return null;
        }
        final char[] base64Data = base64String.toCharArray();
        int length = stripWhitespace(base64Data);
        // The count is taken after whitespace removal, so TQ== followed by a newline passes with 4
        // characters while TQ= fails with 3.
        if (length % ENCODED_BLOCK_SIZE != 0) {// 数量不对，直接返回
            return null;
        }
        int numberQuadruple = length / ENCODED_BLOCK_SIZE;
        if (numberQuadruple == 0) {
            return new byte[]{};
        }

        byte result[] = new byte[numberQuadruple * 3];

        int index = 0;
        int j = 0;
        char chars[] = base64Data;
        byte b1 = 0;
        byte b2 = 0;
        byte b3 = 0;
        byte b4 = 0;
        char c1 = 0;
        char c2 = 0;
        char c3 = 0;
        char c4 = 0;
        // 先处理除最后一组外的所有四字符组
        for (int i = 0; i < numberQuadruple - 1; i++) {
            c1 = chars[j++];
            if (!isBase64Char(c1))
                return null;
            c2 = chars[j++];
            if (!isBase64Char(c2))
                return null;
            c3 = chars[j++];
            if (!isBase64Char(c3))
                return null;
            c4 = chars[j++];
            if (!isBase64Char(c4))
                return null;
            //取每个字符对应的二进制码
            b1 = decodeTable[c1];
            b2 = decodeTable[c2];
            b3 = decodeTable[c3];
            b4 = decodeTable[c4];

            //拼接每次获取到的二进制码
            result[index] = (byte) (b1 << 2 | b2 >> 4);
            result[index + 1] =
                    (byte) (((b2 & 0xf) << 4 | ((b3 >> 2) & 0xf)));
            result[index + 2] = (byte) (b3 << 6 | b4);
            index += 3;

        }
        // The last group is handled alone because its third and fourth characters may be padding;
        // its first two must be alphabet characters.
        c1 = chars[j++];
        if (!isBase64Char(c1))
            return null;
        c2 = chars[j++];
        if (!isBase64Char(c2))
            return null;
        b1 = decodeTable[c1];
        b2 = decodeTable[c2];
        c3 = chars[j++];
        c4 = chars[j++];
        if (!isBase64Char(c3) || !isBase64Char(c4)) {// 处理末尾时把==或=考虑进去
            if (isPad(c3) && isPad(c4)) { // 以 == 结尾
                // For TQ==, 'T' is 19 and 'Q' is 16, so the byte is 19 << 2 | 16 >> 4 = 77 and the
                // low four bits of 16 are zero; TR== fails because 17 leaves a 1 there.
                if ((b2 & 0xf) != 0) // 多余的位必须为0
                {
                    return null;
                }
                byte tmp[] = new byte[numberQuadruple * 3 - 2];
                System.arraycopy(result, 0, tmp, 0, numberQuadruple * 3 - 2);
                tmp[index] = (byte) (b1 << 2 | b2 >> 4);
                return tmp;
            } else if (!isPad(c3) && isPad(c4)) { // 以单个 = 结尾
                b3 = decodeTable[c3];
                // With one '=', two bytes come from 18 bits, so the low two bits of the third
                // value must be zero.
                if ((b3 & 0x3) != 0) // 多余的位必须为0
                {
                    return null;
                }
                byte tmp[] = new byte[3 * numberQuadruple - 1];
                System.arraycopy(result, 0, tmp, 0, 3 * numberQuadruple - 1);
                tmp[index] = (byte) (b1 << 2 | b2 >> 4);
                tmp[index + 1] = (byte) ((b2 & 0xf) << 4 | ((b3 >> 2) & 0xf));
                return tmp;
            } else {
                return null;
            }
        }
        index = (numberQuadruple - 1) * 3;
        //拼接每次获取到的二进制码
        b3 = decodeTable[c3];
        b4 = decodeTable[c4];
        result[index] = (byte) (b1 << 2 | b2 >> 4);
        result[index + 1] = (byte) (((b2 & 0xf) << 4 | ((b3 >> 2) & 0xf)));
        result[index + 2] = (byte) (b3 << 6 | b4);
        return result;
    }

    /**
     * 把二进制数据编码为字符串，每 19 组换行，末尾追加换行符
     *
     * @param data 待编码的二进制数
     * @return 编码后的字符串，data 为 null 时返回 null
     */
    public static String encode(final byte data[]) {
        if (data == null) {
            return null;
        }
        //需要编码的二进制数位数
        int length = (data.length * BITS_PER_BYTE);
        // An empty array yields an empty string with no trailing newline, unlike any other input.
        if (length == 0) {
            return "";
        }
        //计算出要分几次处理
        int numberTriplets = length / BITS_PER_BLOCK + (length % BITS_PER_BLOCK != 0 ? 1 : 0);
        // 处理完后要分隔的回车数，每行 19 组
        int numberLines = (numberTriplets - 1) / 19;
        // 编码结果，包含分隔的回车
        final char[] encode = new char[numberTriplets * ENCODED_BLOCK_SIZE + (numberLines + 1)];
        int index = 0;
        int dataIndex = 0;
        int encodedGroups = 0;
        // Each pass consumes exactly 57 bytes and writes a newline; numberLines leaves at least
        // one group for after the last such line.
        for (int i = 0; i < numberLines; i++) { //分行处理编码
            // 处理一行
            for (int j = 0; j < 19; j++) {
                final byte byte1 = data[dataIndex++];
                final byte byte2 = data[dataIndex++];
                final byte byte3 = data[dataIndex++];

                final byte b1 = (byte) (byte2 & 0xF);
                final byte b2 = (byte) (byte1 & 0x3);

                // Shifting a negative byte copies its sign bit into the top bits; the XOR clears
                // the two copies inside the low byte, so for 0x80 the byte cast yields 0x20, as an
                // unsigned shift would.
                int temp = byte1 >> 2;
                if ((byte1 & MIN_BYTE) != 0) {
                    temp ^= 0xC0;
                }
                final byte b3 = (byte) temp;

                temp = byte2 >> 4;
                if ((byte2 & MIN_BYTE) != 0) {
                    temp ^= 0xF0;
                }
                final byte b4 = (byte) temp;

                temp = byte3 >> 6;
                if ((byte3 & MIN_BYTE) != 0) {
                    temp ^= 0xFC;
                }
                final byte b5 = (byte) temp;

                // For Man (77, 97, 110) the indexes are 19, 1 << 4 | 6 = 22, 1 << 2 | 1 = 5 and
                // 110 & 63 = 46, giving TWFu.
                encode[index++] = encodeTable[b3];
                encode[index++] = encodeTable[b4 | b2 << 4];
                encode[index++] = encodeTable[b5 | b1 << 2];
                encode[index++] = encodeTable[byte3 & 0x3F];
                encodedGroups++;
            }
            encode[index++] = (char) 0XA;
        }

        // 剩余的完整三字节组
        for (int i = encodedGroups; i < length / BITS_PER_BLOCK; i++) {
            byte byte1 = data[dataIndex++];
            byte byte2 = data[dataIndex++];
            byte byte3 = data[dataIndex++];

            byte b1 = (byte) (byte2 & 0xF);
            byte b2 = (byte) (byte1 & 0x3);

            int temp = byte1 >> 2;
            if ((byte1 & MIN_BYTE) != 0) {
                temp ^= 0xC0;
            }
            byte b3 = (byte) temp;

            temp = byte2 >> 4;
            if ((byte2 & MIN_BYTE) != 0) {
                temp ^= 0xF0;
            }
            byte b4 = (byte) temp;

            temp = byte3 >> 6;
            if ((byte3 & MIN_BYTE) != 0) {
                temp ^= 0xFC;
            }
            byte b5 = (byte) temp;

            encode[index++] = encodeTable[b3];
            encode[index++] = encodeTable[b4 | b2 << 4];
            encode[index++] = encodeTable[b5 | b1 << 2];
            encode[index++] = encodeTable[byte3 & 0x3F];
        }

        //处理余码
        if (length % BITS_PER_BLOCK == BITS_PER_BYTE) {//只剩下八位未处理
            byte byte1 = data[dataIndex++];
            byte b3 = (byte) (byte1 & 0x3);
            int temp = byte1 >> 2;
            if ((byte1 & MIN_BYTE) != 0) {
                temp ^= 0xC0;
            }
            byte b2 = (byte) temp;
            encode[index++] = encodeTable[b2];
            encode[index++] = encodeTable[b3 << 4];
            encode[index++] = PAD_CHAR;
            encode[index++] = PAD_CHAR;
        } else if (length % BITS_PER_BLOCK == BITS_PER_BLOCK - BITS_PER_BYTE) { // 最后有16位未处理
            byte byte1 = data[dataIndex++];
            byte byte2 = data[dataIndex++];
            byte b2 = (byte) (byte2 & 0xF);
            byte b3 = (byte) (byte1 & 0x3);

            int temp = byte1 >> 2;
            if ((byte1 & MIN_BYTE) != 0) {
                temp ^= 0xC0;
            }
            final byte b4 = (byte) temp;

            temp = byte2 >> 4;
            if ((byte2 & MIN_BYTE) != 0) {
                temp ^= 0xF0;
            }
            final byte b5 = (byte) temp;
            encode[index++] = encodeTable[b4];
            encode[index++] = encodeTable[b5 | b3 << 4];
            encode[index++] = encodeTable[b2 << 2];
            encode[index++] = PAD_CHAR;
        }
        // The final slot receives a newline, so nonempty output ends with one even when shorter
        // than a full line.
        encode[index] = (char) 0XA; // 换行
        return new String(encode);
    }
}
