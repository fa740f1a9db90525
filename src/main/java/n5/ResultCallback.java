/*
 * Callback for a task reporting progress, an error with status code, and completion.
 */
package n5;

public interface ResultCallback {
    void onProgress(long current,long total); //进度回调
    void onError(Exception e, int statusCode); // 错误回调
     void onSuccess(String filePath,String error); // 完成回调
}
