/*
 * Groups stream, file and content-URI helpers into nested holders whose companion members are
 * exposed to Java as statics. Byte writes go through the shared copy routine, which moves data in
 * chunks and then flushes. Text reads go through readText, and readTextAndClose closes the reader
 * afterwards. Most helpers report failure as null, false or a printed stack trace instead of
 * throwing.
 */
package com.didi.sdk.tools.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.io.StringWriter

class IOUtil {

    class UriStreamUtil {
        companion object {
            @JvmStatic
            fun openInputStream(context: Context, uri: Uri): InputStream? {
                var inputStream: InputStream? = null
                try {
                    inputStream = context.contentResolver.openInputStream(uri)
                } catch (e: FileNotFoundException) {
                    // Only FileNotFoundException is turned into null; any other exception from the
                    // resolver still propagates to the caller.
                    return null
                }
                return inputStream
            }

            @JvmStatic
            fun closeQuietly(closeable: Closeable?): Closeable? = StreamCloser.closeQuietly(closeable)
        }
    }

    class FileUtil {
        companion object {
            @JvmStatic
            fun writeUriBytes(uri: Uri, data: ByteArray?) {
                try {
                    // Treats the URI's path component as a local file path; use closes the
                    // buffered stream even if write throws, and IOExceptions are only printed.
                    BufferedOutputStream(FileOutputStream(uri.path)).use {
                        it.write(data)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            @JvmStatic
            private fun deleteFileIf(file: File, acceptAction: (Long) -> Boolean) {
                // acceptAction receives File.lastModified in epoch milliseconds, or 0 when it
                // cannot be read; for example, { now - it > 86_400_000 } deletes files older than
                // a day.
                if (file.exists() && acceptAction(file.lastModified())) {
                    file.delete()
                }
            }

            // Recursively deletes the files whose last-modified time is accepted by acceptAction.
            @JvmStatic
            fun deleteFilesIf(file: File?, acceptAction: (Long) -> Boolean) {
                if (file != null && file.exists()) {
                    // Directories are only descended into, never deleted themselves, so emptied
                    // folders remain; a null listFiles result is skipped.
                    if (file.isDirectory) {
                        file.listFiles()?.let { files ->
                            files.forEach {
                                deleteFilesIf(it, acceptAction)
                            }
                        }
                    } else {
                        deleteFileIf(file, acceptAction)
                    }
                }
            }

            @JvmStatic
            fun writeBytes(bytes: ByteArray?, fileName: String?): Boolean {
                return writeStream(ByteArrayInputStream(bytes), fileName)
            }

            @JvmStatic
            fun writeStream(stream: InputStream?, fileName: String?): Boolean {
                var succeeded = false
                // A null stream or name returns false without touching the file system. The flag
                // is set only after copy returns, so a partial write caught by runCatching still
                // reports false. The input stream is never closed here and stays owned by the
                // caller.
                if (stream != null && fileName != null) {
                    runCatching {
                        FileOutputStream(fileName).use {
                            copy(stream, it)
                            succeeded = true
                        }
                    }
                }
                return succeeded
            }
        }
    }

    companion object {
        @Throws(IOException::class)
        @JvmStatic
        fun copy(input: InputStream, out: OutputStream): Int {
            var count = 0
            try {
                // Each read fills at most 8192 bytes; a 20000-byte input might arrive as 8192,
                // 8192 and 3616, returning 20000.
                val buffer = ByteArray(8192)
                while (true) {
                    val n = input.read(buffer)
                    if (n == -1) {
                        break
                    }
                    count += n
                    out.write(buffer, 0, n)
                }
            } finally {
                // Flush runs even when a read or write throws, but neither stream is closed.
                out.flush()
            }
            return count
        }

        @JvmStatic
        fun queryFileName(context: Context, uri: Uri): String? {
            if ("file" == uri.scheme) {
                // File URIs answer with the full path, while other URIs answer with the provider's
                // display name.
                return uri.path
            }
            // A null cursor or an empty result yields null; a missing display-name column makes
            // getColumnIndexOrThrow throw.
            val cursor = context.contentResolver.query(uri, null, null, null, null) ?: return null
            return try {
                if (cursor.moveToFirst()) {
                    cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                } else {
                    null
                }
            } finally {
                cursor.close()
            }
        }

        private fun readText(reader: Reader): String {
            val chars = CharArray(1024)
            val writer = StringWriter()
            while (true) {
                // Appends each chunk of up to 1024 chars until read reports -1 at end of input.
                val read = reader.read(chars)
                if (read == -1) {
                    break
                }
                writer.write(chars, 0, read)
            }
            return writer.toString()
        }

        private fun readTextAndClose(reader: Reader): String = reader.use { readText(it) }

        @JvmStatic
        fun readTextFile(path: String): String? = runCatching {
            // Any failure to open or read yields null; an empty file yields an empty string, and
            // leading and trailing whitespace, such as a final newline, is trimmed.
            readTextAndClose(FileReader(path)).trim()
        }.getOrNull()
    }
}
