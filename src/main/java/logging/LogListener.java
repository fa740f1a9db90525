/*
 * A log callback that takes a level, from debug 1 to warn 3, and text.
 */
package logging;

public interface LogListener {

    int LEVEL_DEBUG = 1;
    int LEVEL_INFO = 2;
    int LEVEL_WARN = 3;

    void onLog(int level, String str);
}
