// Stand-in for the maker's logging library: a named logger.
package logger;

public interface Logger {
    void debug(String msg);

    void info(String msg);

    void warn(String msg);

    void error(String msg);
}
