// Stand-in for the maker's transfer library: runs one transfer over HttpURLConnection (POST,
// streamed): the subclass adds the headers and writes the body; a stop or error ends it, and the
// outcome is kept on the thread.
package com.anbase.downup.trans;

import android.content.Context;

import com.anbase.downup.FLog;
import com.anbase.downup.HttpConnection;
import com.anbase.downup.HttpRequest;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public abstract class TransThread extends Thread {

    /** What happened to the transfer: done, or the error that ended it. */
    public static class TransState {
        public volatile boolean done;
        public volatile Exception error;
    }

    /** Facts of the running transfer. */
    public static class TransInfo {
        public boolean continued;
    }

    public static class StopRequestException extends Exception {
        public final int status;

        public StopRequestException(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public static class RetryException extends Exception {
        public RetryException(String message) {
            super(message);
        }
    }

    protected final Context context;
    protected final TransController trans;
    protected final TransRequest request;
    public final TransState state = new TransState();

    public TransThread(Context context, TransController trans, TransRequest request) {
        this.context = context;
        this.trans = trans;
        this.request = request;
    }

    public abstract void addRequestHeaders(TransState state, HttpRequest httpRequest) throws UnsupportedEncodingException;

    public abstract void transferData(TransInfo trans, TransState state, HttpConnection connection)
            throws StopRequestException, IOException, RetryException;

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            HttpRequest httpRequest = new HttpRequest(request);
            addRequestHeaders(state, httpRequest);
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setChunkedStreamingMode(0);
            for (Map.Entry<String, String> header : httpRequest.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            transferData(new TransInfo(), state, new HttpConnection(connection));
            state.done = true;
        } catch (Exception e) {
            FLog.d("TransManager", "transfer failed: " + e);
            state.error = e;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    protected void reportProgress(TransRequest request, TransState state) {
        TransRequest.ProgressListener listener = request.getProgressListener();
        if (listener != null) {
            listener.onProgress(request.currentBytes, request.totalBytes);
        }
    }

    protected void checkStopped() throws StopRequestException {
        if (trans != null && trans.isStopped()) {
            throw new StopRequestException(0, "stopped");
        }
    }
}
