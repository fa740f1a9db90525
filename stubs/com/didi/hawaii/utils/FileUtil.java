// Stand-in for the maker's map and navigation SDK (a renderer and native engine, not rebuilt): its file helpers.
package com.didi.hawaii.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
    /** Deletes a file or a whole directory. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /** Copies the tree under {@code from} into {@code to}; {@code root} is the copy's top. */
    public static void copyDir(String from, String to, String root) throws IOException {
        File src = new File(from);
        File dst = new File(to);
        dst.mkdirs();
        File[] children = src.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            File target = new File(dst, child.getName());
            if (child.isDirectory()) {
                copyDir(child.getPath(), target.getPath(), root);
            } else {
                try (InputStream in = new FileInputStream(child); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
