/*
 * Describes an upload: a target URL, the files sent as multipart parts, and an optional listener
 * that gets the server's response body as a string.
 */
package callenor;

import android.content.Context;

import com.anbase.downup.trans.TransRequest;
import com.anbase.downup.uploads.FileWrapper;

/**
 * 上传请求
 */
public class UploadRequest extends TransRequest {
    /**
     * When this is null, the response body is never read.
     */
    public ResultListener resultListener;

    public UploadRequest(Context context, String url) {
        super(context, url, 1);
    }


    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void addFile(String fromKey, String contentType, String name, String filePath) {
        // The arguments are passed on in a different order, with name placed before contentType.
        files.add(new FileWrapper(fromKey, name, contentType, filePath));
    }

    public interface ResultListener {
        void onResult(String result);
    }
}
