/*
 * Static helpers that run or schedule Runnables on the main looper through one shared Handler;
 * removeCallbacks and removeMessages cancel what was queued on it.
 */
package n5;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 运行主线程
 */
public class MainThreadHelper {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());


    public static void runOnMainThread(Runnable runnable) {
        if(runnable!=null) {
            // On the main thread the runnable runs at once and synchronously; otherwise it is
            // queued and the call returns before it runs.
            if (Looper.myLooper() == mainHandler.getLooper()) {
                runnable.run();
            } else {
                mainHandler.post(runnable);
            }
        }
    }
    public static void removeCallbacks(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    public static void removeMessages(int what) {
        mainHandler.removeMessages(what);
    }

    public static Looper getLooper() {
        return mainHandler.getLooper();
    }


    public static void post(Runnable runnable) {
        if(runnable!=null) {
            mainHandler.post(runnable);
        }
    }

    public static void postWhatDelayed(int what, Runnable runnable, long delayMs) {
        if (runnable != null && delayMs >= 0) {
            // Wrapping the runnable in a Message lets it carry a what code, so
            // removeMessages(what) can later cancel all runnables posted with that code.
            Message msg = Message.obtain(mainHandler, runnable);
            msg.what = what;
            mainHandler.sendMessageDelayed(msg, delayMs);
        }
    }

    public static void postDelayed(Runnable runnable,long delayMs) {
        if(runnable!=null&& delayMs>=0) {
            mainHandler.postDelayed(runnable,delayMs);
        }
    }
}
