// Stand-in for the maker's logging library: a named logger.
package logger;

public interface Logger {
    void info(String msg);
}
