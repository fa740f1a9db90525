/*
 * A callback for text log lines at three severities: log, info and error.
 */
package d1;

public interface LogSink {

    void log(String log);

    void info(String log);

    void error(String log);
}
