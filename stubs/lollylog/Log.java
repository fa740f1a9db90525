// Stand-in for the HTTP-DNS library's log: the Android log.
package lollylog;

public class Log {
    public static void e(String tag, String msg, Throwable throwable) {
        android.util.Log.e(tag, msg, throwable);
    }
}
