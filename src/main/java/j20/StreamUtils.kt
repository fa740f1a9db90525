/*
 * Helpers for moving bytes between streams: copy loops, whole-stream reads into byte arrays or
 * strings, and close helpers that swallow errors. Reads collect into ExposedBuffer, a
 * ByteArrayOutputStream whose backing array can be read directly. Because of that, readText can
 * decode without an extra copy, and toByteArray skips a copy when the array is exactly full.
 */
package j20

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset
import kotlin.math.max

object StreamUtils {
    private val EMPTY_BYTES = ByteArray(0)
    const val DEFAULT_BUFFER_SIZE = 8192

    /**
     * Read an InputStream's bytes and returns a byte array
     */
    @JvmOverloads
    @Throws(IOException::class)
    fun readBytes(input: InputStream, estimatedSize: Int = input.available()): ByteArray {
        // available() is only a hint and may be 0. max keeps a negative value away from
        // ByteArrayOutputStream, which rejects it.
        val outputDataStream = ExposedBuffer(max(0, estimatedSize))
        copyWithBufferSize(input, outputDataStream)
        val bytesArray = outputDataStream.toByteArray()
        return bytesArray
    }

    /**
     * will read streams bytes and return them wrapped into a String of the given charset (UTF-8 by default)
     */
    @JvmOverloads
    @Throws(IOException::class)
    fun readText(
        input: InputStream, approxStringLength: Int = input.available(), charsetName: String = "UTF-8"
    ): String {
        val out = ExposedBuffer(max(0, approxStringLength))
        // The copy buffer is as large as the hint, or 8192 bytes when the hint is zero or
        // negative, so a very large hint allocates an equally large buffer.
        copyWithBufferSize(
            input, out, if (approxStringLength <= 0) DEFAULT_BUFFER_SIZE else approxStringLength
        )
        // Only the first size() bytes are decoded, because the backing array can be longer than
        // what was written. An unknown charset name makes Charset.forName throw.
        return String(out.buffer(), 0, out.size(), Charset.forName(charsetName))
    }

    /**
     * Any Exception from close is discarded, not only IOException.
     */
    fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: Exception) {
            }
        }
    }

    @JvmOverloads
    @Throws(IOException::class)
    fun copyWithBufferSize(
        input: InputStream, output: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE
    ) {
        val bufferForCopy = ByteArray(bufferSize)
        var nBytesRead: Int
        do {
            // A read of 0 bytes writes nothing and loops again. Only -1, end of stream, stops the
            // loop.
            nBytesRead = input.read(bufferForCopy)
            if (nBytesRead == -1) break
            output.write(bufferForCopy, 0, nBytesRead)
        } while (true)
    }

    @Throws(IOException::class)
    fun copyWithBuffer(
        input: InputStream, output: OutputStream, buffer: ByteArray?
    ) {
        if (buffer == null) {
            // fall back to algorithm with the default buffer size.
            copyWithBufferSize(input, output)
            return
        }
        var nBytesRead: Int
        do {
            // The caller's buffer is reused for every read, so its contents are overwritten.
            nBytesRead = input.read(buffer)
            if (nBytesRead == -1) break
            output.write(buffer, 0, nBytesRead)
        } while (true)
    }

    /**
     * Flush is tried before close, and close still runs if flush fails. Only IOException is
     * swallowed; other exceptions propagate.
     */
    fun flushAndCloseQuietly(outStream: OutputStream?) {
        if (outStream != null) {
            try {
                outStream.flush()
            } catch (ioe: IOException) {
                // ignore
            }
            try {
                outStream.close()
            } catch (ioe: IOException) {
                //ignore
            }
        }
    }

    /**
     * Each call returns the same zero-length array.
     */
    fun getEmptyBytes(): ByteArray {
        return EMPTY_BYTES
    }

    class ExposedBuffer(initialSize: Int) : ByteArrayOutputStream(initialSize) {
        /**
         * Returns the backing array itself; only its first size() bytes hold data.
         */
        fun buffer(): ByteArray {
            return buf
        }

        @Synchronized
        override fun toByteArray(): ByteArray {
            // here we optimise out extra allocation of new byte array
            if (count == buf.size) {
                // For example, with an initial size of 10 and exactly 10 bytes written, the
                // internal array is returned uncopied, so a later reset and write on this stream
                // would overwrite the caller's bytes.
                return buf
            }
            return super.toByteArray()
        }
    }
}
