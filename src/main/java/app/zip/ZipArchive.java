/*
 * Builds ZIP archives with java.util.zip.ZipOutputStream from two sources: in-memory byte arrays
 * keyed by entry name, and files on disk. For files, the entry name is the text after the last "/"
 * of the path. Each method opens its own ZipOutputStream over a buffered target and closes it at
 * the end. Closing the ZipOutputStream writes the archive's central directory and also closes the
 * underlying stream or file. closeStream is the shared helper that closes each file input after it
 * is copied.
 */
package app.zip;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipArchive {

    /**
     * Accepts null. An IOException from close is printed and swallowed, so it never replaces an
     * exception already propagating out of the callers' finally blocks.
     */
    public static void closeStream(BufferedInputStream dest) {
        try {
            if (dest != null) {
                dest.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Each list element becomes one ZIP entry, named by its key and holding its bytes, in list
     * order. The caller's outputStream is closed on return as well. An empty list yields a valid
     * archive with no entries. A repeated key makes putNextEntry throw a ZipException, and a null
     * value makes write throw.
     */
    public static void writeEntries(List<Map.Entry<String, byte[]>> entries, OutputStream outputStream) throws IOException {
        ZipOutputStream out = null;
        try {
            out = new ZipOutputStream(new BufferedOutputStream(outputStream));
            Map.Entry<String, byte[]> entry;
            Iterator<Map.Entry<String, byte[]>> it = entries.iterator();
            while (it.hasNext()) {

                entry = it.next();
                String key = entry.getKey();
                byte[] data = entry.getValue();
                out.putNextEntry(new ZipEntry(key));
                out.write(data);
                out.flush();
                out.closeEntry();
            }
        } catch (Throwable e) {
            if (out != null) {
                out.flush();
                out.close();
            }
            // Rethrowing a caught Throwable compiles under the IOException clause because of
            // Java's precise rethrow: the try body throws only IOException and unchecked
            // exceptions.
            throw e;
        }
        out.flush();
        out.close();
    }

    /**
     * create zip files
     */
    public static void zipFiles(List<String> filePaths, List<Map.Entry<String, byte[]>> entries, File outputFile) throws IOException {
        // The output file is created or truncated here, before either list is looked at. With both
        // lists null or empty, the result is an archive with no entries.
        ZipOutputStream outputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(outputFile)));
        try {
            if (filePaths != null && filePaths.size() > 0) {
                // Holding the list's monitor during iteration blocks writers that lock the same
                // object, such as a Collections.synchronizedList, from changing the list mid-loop.
                synchronized (filePaths) {
                    BufferedInputStream origin = null;
                    final int BUFFER = 8192;
                    byte data[] = new byte[BUFFER];
                    StringBuilder filePath = new StringBuilder();
                    for (String path : filePaths) {
                        filePath.setLength(0); // reset StringBuilder
                        filePath.append(path);

                        File file = new File(filePath.toString());
                        // Paths that do not exist are skipped without error. The archive simply
                        // lacks them.
                        if (!file.exists()) {
                            continue;
                        }
                        FileInputStream fi = new FileInputStream(file);
                        origin = new BufferedInputStream(fi, BUFFER);
                        try {

                            // Example: "/a/b/log.txt" becomes "log.txt". A path with no "/" gives
                            // lastIndexOf -1, plus 1 is 0, so the whole path is used. Two files
                            // with the same base name collide as duplicate entries.
                            ZipEntry entry = new ZipEntry(filePath.substring(filePath.lastIndexOf("/") + 1));
                            // No closeEntry follows the copy loop, because putNextEntry closes the
                            // previous entry and close() finishes the last one.
                            outputStream.putNextEntry(entry);
                            int count;
                            while ((count = origin.read(data)) != -1) {
                                outputStream.write(data, 0, count);
                            }
                        } finally {
                            closeStream(origin);
                            origin = null;
                        }
                    }
                    outputStream.flush();
                }
            }

            if (entries != null && entries.size() > 0) {
                synchronized (entries) {
                    Map.Entry<String, byte[]> entry;
                    Iterator<Map.Entry<String, byte[]>> iterator = entries.iterator();
                    while (iterator.hasNext()) {
                        ZipEntry zipEntry = null;
                        try {
                            entry = iterator.next();
                            String key = entry.getKey();
                            byte[] value = entry.getValue();
                            zipEntry = new ZipEntry(key);
                            outputStream.putNextEntry(zipEntry);
                            outputStream.write(value);
                        } finally {
                            outputStream.flush();
                            outputStream.closeEntry();
                            zipEntry = null;
                        }

                    }

                }

            }

        } finally {
            // Runs on every exit path, including exceptions, so the file handle is released and
            // the archive is finished with whatever entries were written.
            outputStream.close();
        }
    }

    /**
     * Unlike zipFiles, missing paths are not skipped: FileInputStream throws
     * FileNotFoundException, which stops the loop. The finally block still closes the archive,
     * leaving only the earlier entries in it.
     */
    public static void zipPaths(String[] paths, String zipFileString)
            throws IOException {
        ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(
                new FileOutputStream(zipFileString)));
        BufferedInputStream origin = null;
        try {
            final int BUFFER = 8192;
            byte data[] = new byte[BUFFER];

            for (int i = 0; i < paths.length; i++) {
                FileInputStream fi = new FileInputStream(paths[i]);
                origin = new BufferedInputStream(fi, BUFFER);
                try {

                    ZipEntry entry = new ZipEntry(
                            paths[i].substring(paths[i].lastIndexOf("/") + 1));
                    out.putNextEntry(entry);
                    int count;
                    // read returns -1 at end of file. Each pass writes exactly count bytes, so the
                    // last, shorter chunk is not padded.
                    while ((count = origin.read(data, 0, BUFFER)) != -1) {
                        out.write(data, 0, count);
                    }
                } finally {
                    closeStream(origin);
                    origin = null;
                }
            }
        } finally {
            out.flush();
            out.close();
        }
    }
}
