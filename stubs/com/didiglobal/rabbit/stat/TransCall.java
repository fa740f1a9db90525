// Stand-in for the maker's network library: the timing its own
// transport keeps of a call. Without that transport it is ready once the call's end is set.
package com.didiglobal.rabbit.stat;

import android.os.SystemClock;

public class TransCall {
    private final long createdAt = SystemClock.uptimeMillis();
    private volatile long endAt;

    /** Sets when the call ended. */
    public void setEndTime(long end) {
        endAt = end;
    }

    /** Whether the timing is complete. */
    public boolean isReady() {
        return endAt > 0;
    }

    /** Whether it holds an event. */
    public boolean hasEvent() {
        return endAt > 0;
    }

    /** How long the call took. */
    public long getDuration() {
        return endAt - createdAt;
    }

    /** When the call was made. */
    public long getCreateTime() {
        return createdAt;
    }

    /** A summary of the time since {@code start}. */
    public String getSummarySince(long start) {
        return "total " + (endAt - start) + "ms";
    }

    /** A summary of the timing. */
    public String getSummary() {
        return "took " + getDuration() + "ms";
    }
}
