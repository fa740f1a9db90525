// Stand-in for the maker's transfer library: one file part of a multipart upload.
package com.anbase.downup.uploads;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileWrapper {
    public final String fromKey;
    public final String name;
    public final String contentType;
    public final String filePath;

    public FileWrapper(String fromKey, String name, String contentType, String filePath) {
        this.fromKey = fromKey;
        this.name = name;
        this.contentType = contentType;
        this.filePath = filePath;
    }

    /** The part's headers and the blank line that ends them. */
    public byte[] getHeaderBytes() {
        return ("Content-Disposition: form-data; name=\"" + fromKey + "\"; filename=\"" + name + "\"\r\n"
                + "Content-Type: " + contentType + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
    }

    public InputStream openStream() throws IOException {
        return new FileInputStream(filePath);
    }

    public long getLength() {
        return new File(filePath).length();
    }
}
