/*
 * Logs one call's events with times taken relative to the start set by setStartTime, keeps the
 * IOException of a failure, and renders the log as text. MetricsRecorder feeds it through
 * CallStats.hostRecord, and describe reads the hosts from the CallStats it was built with.
 */
package o50;

import android.os.SystemClock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The timed events of one call, in order, and the error that ended it. */
public class HostRecord {

    /** One event, at {@code time} ms after the call started. */
    public static class Record {
        public final String event;
        public final long time;

        Record(String event, long time) {
            this.event = event;
            this.time = time;
        }
    }

    private final CallStats stats;
    private final List<Record> records = new ArrayList<>();
    /**
     * Stays 0 until setStartTime is called, so events added before then carry raw uptime rather
     * than an offset.
     */
    private long startTime;
    private IOException exception;

    public HostRecord(CallStats stats) {
        this.stats = stats;
    }

    public void setStartTime(long start) {
        startTime = start;
    }

    public synchronized void add(String event) {
        // For example, with a start at uptime 10000, an event at 10250 is stored with time 250.
        records.add(new Record(event, SystemClock.uptimeMillis() - startTime));
    }

    public void markEnd() {
        add("end");
    }

    public void markFailure(IOException e) {
        exception = e;
        add("failure");
    }

    public IOException getException() {
        return exception;
    }

    public synchronized Record getFirstRecord() {
        // An empty log gives a placeholder record with an empty event and time 0, never null.
        return records.isEmpty() ? new Record("", 0) : records.get(0);
    }

    public synchronized Record getLastRecord() {
        return records.isEmpty() ? new Record("", 0) : records.get(records.size() - 1);
    }

    /** The hosts and the time since {@code start}. */
    public String describe(long start) {
        return stats.hosts + " " + (SystemClock.uptimeMillis() - start) + "ms";
    }

    public synchronized String getRecordsText() {
        StringBuilder text = new StringBuilder();
        for (Record record : records) {
            // Events render as name@ms separated by spaces, such as "dnsStart@3 connectStart@12".
            // trim drops the trailing space, and an empty log gives an empty string.
            text.append(record.event).append('@').append(record.time).append(' ');
        }
        return text.toString().trim();
    }
}
