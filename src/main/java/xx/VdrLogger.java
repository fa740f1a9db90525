/*
 * Process-wide logger that forwards messages to a settable sink and drops them while no sink is
 * set. The holder class creates the instance lazily on the first getInstance call.
 */
package xx;

public class VdrLogger {
    public VdrLogSink sink;

    public static class SingletonHolder {
        public static VdrLogger INSTANCE = new VdrLogger();

        public static VdrLogger getInstance() {
            return INSTANCE;
        }
    }

    public static VdrLogger getInstance() {
        return VdrLogger.SingletonHolder.getInstance();
    }

    public void error(String msg) {
        if (sink != null) {
            sink.error(msg);
        }
    }

    public void logDebug(String msg) {
        if (sink != null) {
            sink.log(msg);
        }
    }

    public void setSink(VdrLogSink sink) {
        this.sink = sink;
    }
}
