// Stand-in for the maker's map and navigation SDK (a renderer and native engine, not rebuilt): its file writer.
package com.didi.hawaii.utils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileWriteUtil {
    /** Writes {@code data} to {@code path}; the number of bytes written, 0 when it fails. */
    public static int writeBytes(byte[] data, String path, boolean append) {
        try (OutputStream out = new FileOutputStream(path, append)) {
            out.write(data);
            return data.length;
        } catch (IOException e) {
            return 0;
        }
    }
}
