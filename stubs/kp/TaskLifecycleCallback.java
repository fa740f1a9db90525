// Stand-in for the maker's speech task callback: the lifecycle of one spoken task.
package kp;

public interface TaskLifecycleCallback {
    void onStart(int taskId);

    void onFinish(int taskId);

    void onProgress(int taskId, byte[] data, int length);

    void onCancel(int taskId);

    void onError(int taskId);
}
