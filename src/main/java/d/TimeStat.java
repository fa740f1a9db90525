/*
 * Times repeated operations: start() stamps System.currentTimeMillis, and each stop() adds the
 * elapsed span to a running total and count, recomputes the average and logs all three under the
 * label.
 */
package d;

import com.didi.sdk.logging.LoggerFactory;

import logger.Logger;

public final class TimeStat {
    public final Logger logger = LoggerFactory.getLogger("TimeStat");

    public final boolean enabled;
    public long startTime;
    public long totalTime;
    public long count;
    public long avgTime;
    public String label;

    public TimeStat(String label) {
        this.enabled = true;
        this.label = label;
    }

    public long getAvgTime() {
        return avgTime;
    }

    public long stop() {
        long endTime = System.currentTimeMillis();

        long time = endTime - startTime;

        totalTime += time;
        count++;

        // Integer division truncates, so totals of 25 ms over 2 calls give 12.
        avgTime = totalTime / count;

        logger.info(label + ": total operation: " + count + ", process time: " + time + "ms, avg time: " + avgTime + "ms");
        return time;
    }

    public void start() {
        startTime = System.currentTimeMillis();
    }
}
