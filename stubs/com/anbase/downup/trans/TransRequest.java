// Stand-in for the maker's transfer library: one transfer, its multipart form and its progress.
// Each part starts with CRLF and the boundary line, so a part's data needs no trailing CRLF.
package com.anbase.downup.trans;

import android.content.Context;
import android.util.Pair;

import com.anbase.downup.uploads.FileWrapper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TransRequest {

    /** Hears how many of the total bytes have gone. */
    public interface ProgressListener {
        void onProgress(long currentBytes, long totalBytes);
    }

    public final Context context;
    public final String url;
    public final int type;
    public final List<FileWrapper> files = new ArrayList<>();
    public final String boundary = UUID.randomUUID().toString().replace("-", "");
    public final byte[] boundaryBytes = ("\r\n--" + boundary + "\r\n").getBytes(StandardCharsets.UTF_8);
    public volatile long totalBytes;
    public volatile long currentBytes;
    private final List<Pair<String, String>> formFields = new ArrayList<>();
    private ProgressListener progressListener;

    public TransRequest(Context context, String url, int type) {
        this.context = context;
        this.url = url;
        this.type = type;
    }

    public void addFormField(String name, String value) {
        formFields.add(new Pair<>(name, value));
    }

    public List<Pair<String, String>> getFormFields() {
        return formFields;
    }

    public byte[] formFieldBytes(String name, String value) {
        return ("Content-Disposition: form-data; name=\"" + name + "\"\r\n\r\n" + value).getBytes(StandardCharsets.UTF_8);
    }

    public byte[] endBoundaryBytes() {
        return ("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
    }

    public void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    ProgressListener getProgressListener() {
        return progressListener;
    }
}
