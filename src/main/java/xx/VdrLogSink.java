/*
 * Receiver for debug, error and warning log messages, one string per call.
 */
package xx;

public interface VdrLogSink {
  void log(String debug);
  void error(String error);
  void warn(String warn);
}
