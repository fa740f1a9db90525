/*
 * Sends an UploadRequest as a multipart/form-data HTTP body and reports progress as it goes.
 * addRequestHeaders puts the request's boundary into Content-Type. transferData then writes every
 * form field, then every file, each part preceded by the boundary bytes, and finally the closing
 * boundary. After that, checkResponse accepts only status 200 or 206 and passes the body to the
 * request's listener. Progress is shared through the request's totalBytes and currentBytes, and
 * checkStopped is polled after each buffer so that a stop can cut a large file short.
 */
package callenor;

import android.content.Context;
import android.util.Pair;

import com.anbase.downup.FLog;
import com.anbase.downup.HttpConnection;
import com.anbase.downup.HttpRequest;
import com.anbase.downup.StreamUtils;
import com.anbase.downup.trans.TransController;
import com.anbase.downup.trans.TransRequest;
import com.anbase.downup.trans.TransThread;
import com.anbase.downup.uploads.FileWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.List;

public class UploadTrans extends TransThread {

    public static final int BUFFER_SIZE = 4096;

    public UploadTrans(Context context, TransController trans, TransRequest request) {
        super(context, trans, request);
    }

    /**
     * 设置请求头
     */
    @Override
    public void addRequestHeaders(TransState state, HttpRequest httpRequest) throws UnsupportedEncodingException {
        // A list with no files asks for the connection to close. The boundary sent here must be
        // the same one behind boundaryBytes and endBoundaryBytes, or the server cannot split the
        // parts.
        if (httpRequest.getTransRequest().files.size() < 1) {
            httpRequest.addHeader("Connection", "close");
        } else {
            httpRequest.addHeader("Connection", "Keep-Alive");
        }
        httpRequest.addHeader("ENCTYPE", "multipart/form-data");
        httpRequest.addHeader("Content-Type", "multipart/form-data; boundary=" + request.boundary);
    }

    /**
     * 上传的数据
     */
    @Override
    public void transferData(TransInfo trans, TransState state, HttpConnection connection) throws StopRequestException, IOException, RetryException {
        OutputStream out = connection.getOutputStream();
        writeFormFields(out);
        writeFiles(out, trans, state);
        // The closing boundary must come after the last part, because it marks where the final
        // part ends.
        byte[] endBytes = request.endBoundaryBytes();
        out.write(endBytes, 0, endBytes.length);
        // The status is read only after the whole body has been written.
        checkResponse(connection);
    }

    /**
     * 检测结果
     *
     * @param connection 当前连接
     * @throws IOException
     * @throws StopRequestException
     */
    public final void checkResponse(HttpConnection connection) throws IOException, StopRequestException {
        int responseCode = connection.getResponseCode();
        // Both 200 and 206 count as success. A 404, for example, throws StopRequestException(404,
        // "http error 404"), and the listener is never called.
        if (responseCode != HttpURLConnection.HTTP_PARTIAL
                && responseCode != HttpURLConnection.HTTP_OK) {
            String msg = "http error " + responseCode;
            StopRequestException stoppedException = new StopRequestException(responseCode, msg);
            throw stoppedException;
        }
        // The cast requires the request to be an UploadRequest; any other TransRequest throws
        // ClassCastException here.
        UploadRequest uploadRequest = (UploadRequest) request;
        UploadRequest.ResultListener resultListener = uploadRequest.resultListener;
        if (resultListener != null) {
            String s = StreamUtils.readString(connection.getInputStream());
            resultListener.onResult(s);
        }
    }

    /**
     * 写file 信息
     *
     * @param out 输出流
     * @throws IOException
     */
    public final void writeFiles(OutputStream out, TransInfo trans, TransState trans_state) throws IOException, StopRequestException {
        List<FileWrapper> files = request.files;
        byte[] bounbyte = request.boundaryBytes;
        // totalBytes is set before any file bytes go out, so every progress report has its total.
        // Files of 1000 and 3000 bytes give 4000. currentBytes is only added to in this method and
        // never reset here.
        long total = getTotalSize(files);
        request.totalBytes = total;
        request.totalBytes = total;
        for (FileWrapper fileWrapper : files) {
            out.write(bounbyte, 0, bounbyte.length);
            byte[] headerByte = fileWrapper.getHeaderBytes();
            out.write(headerByte, 0, headerByte.length);
            //要上传的流
            InputStream in = fileWrapper.openStream();
            byte[] data = new byte[BUFFER_SIZE];
            int b;
            try {
                // read returns -1 at the end of the stream, and the > 0 test also ends the loop on
                // a zero-byte read. A 10000-byte file goes out as 4096, 4096 and 1808 bytes.
                while ((b = in.read(data, 0, BUFFER_SIZE)) > 0) {
                    out.write(data, 0, b);
                    this.request.currentBytes += b;
                    reportProgress(this.request, trans_state);
                    if (b > 0) {
                        //有写入流，状态变为继续
                        trans.continued = true;
                    }
                    //已上传字节数
                    FLog.d("TransManager", "upload " + this.request.currentBytes + " for " + this.request.url);
                    // If this throws StopRequestException, the finally block still closes the
                    // input stream.
                    checkStopped();
                }
            } finally {
                //关闭流
                closeQuietly(in);
            }
        }

    }


    /**
     * 上传的所有文件大小
     */
    public final long getTotalSize(List<FileWrapper> files) {
        // The sum of getLength over all files; an empty list gives 0.
        long total = 0;
        for (FileWrapper fw : files) {
            total += fw.getLength();
        }
        return total;
    }


    public final void writeFormFields(OutputStream out) throws IOException {
        //key-value
        List<Pair<String, String>> fields = request.getFormFields();
        byte[] bounbyte = request.boundaryBytes;
        // With no fields nothing is written, not even a boundary.
        if (!fields.isEmpty()) {
            for (Pair<String, String> field : fields) {
                out.write(bounbyte, 0, bounbyte.length);
                byte[] kvByte = request.formFieldBytes(field.first, field.second);
                out.write(kvByte, 0, kvByte.length);
            }
        }
    }

    /**
     * Errors from close are swallowed, so a failed close cannot replace an exception already
     * thrown by the copy loop.
     */
    public final void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (Exception ignored) {
            }
        }
    }
}
