/*
 * Serializes one GNSS measurements event into a single delimited text record. The record holds a
 * wall-clock timestamp and the receiver clock fields separated by commas, then a "|", then one
 * comma-separated record per satellite measurement, each ending in ";". Optional fields the
 * platform reports as absent are written as the literal 9999, so each record keeps a fixed field
 * count. Failures are caught and logged through the VdrLogger singleton, and the text built up to
 * that point is returned.
 */
package xx;

import android.location.GnssClock;
import android.location.GnssMeasurement;
import android.location.GnssMeasurementsEvent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import java.util.Collection;

public class GnssParser {
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static String parseEvent(GnssMeasurementsEvent event) {
        StringBuilder sb = new StringBuilder();
        try {
            // Host wall-clock milliseconds, read when the record is built rather than taken from
            // the event.
            sb.append(System.currentTimeMillis());
            sb.append(",");
            GnssClock clock = event.getClock();
            if (clock.hasBiasNanos()) {
                sb.append(clock.getBiasNanos());
            } else {
                sb.append("9999");
            }
            sb.append(",");
            if (clock.hasBiasUncertaintyNanos()) {
                sb.append(clock.getBiasUncertaintyNanos());
            } else {
                sb.append("9999");
            }
            sb.append(",");

            if (clock.hasDriftNanosPerSecond()) {
                sb.append(clock.getDriftNanosPerSecond());
            } else {
                sb.append("9999");
            }
            sb.append(",");

            if (clock.hasDriftUncertaintyNanosPerSecond()) {
                sb.append(clock.getDriftUncertaintyNanosPerSecond());
            } else {
                sb.append("9999");
            }
            sb.append(",");

            if (clock.hasFullBiasNanos()) {
                sb.append(clock.getFullBiasNanos());
            } else {
                sb.append("9999");
            }
            sb.append(",");
            // The discontinuity count here and the time nanos below have no availability flag, so
            // they are always written as reported.
            sb.append(clock.getHardwareClockDiscontinuityCount());
            sb.append(",");

            if (clock.hasLeapSecond()) {
                sb.append(clock.getLeapSecond());
            } else {
                sb.append("9999");
            }
            sb.append(",");
            sb.append(clock.getTimeNanos());
            sb.append(",");
            if (clock.hasTimeUncertaintyNanos()) {
                sb.append(clock.getTimeUncertaintyNanos());
            } else {
                sb.append("9999");
            }
            // Splitting on this pipe separates the clock section from the measurement list.
            sb.append("|");

            Collection<GnssMeasurement> gnssMeasurements = event.getMeasurements();
            for (GnssMeasurement gnssMeasurement : gnssMeasurements) {
                sb.append(gnssMeasurement.getAccumulatedDeltaRangeMeters());
                sb.append(",");
                // The accumulated delta range state is written as its raw integer bit flags, not
                // decoded.
                sb.append(gnssMeasurement.getAccumulatedDeltaRangeState());
                sb.append(",");
                if (gnssMeasurement.hasCarrierFrequencyHz()) {
                    sb.append(gnssMeasurement.getCarrierFrequencyHz());
                } else {
                    sb.append("9999");
                }
                sb.append(",");
                if (gnssMeasurement.hasSnrInDb()) {
                    sb.append(gnssMeasurement.getSnrInDb());
                } else {
                    sb.append("9999");
                }
                sb.append(",");
                sb.append(gnssMeasurement.getAccumulatedDeltaRangeUncertaintyMeters());
                sb.append(",");
                sb.append(gnssMeasurement.getCn0DbHz());
                sb.append(",");
                sb.append(gnssMeasurement.getConstellationType());
                sb.append(",");
                sb.append(gnssMeasurement.getMultipathIndicator());
                sb.append(",");
                sb.append(gnssMeasurement.getPseudorangeRateMetersPerSecond());
                sb.append(",");
                sb.append(gnssMeasurement.getPseudorangeRateUncertaintyMetersPerSecond());
                sb.append(",");
                sb.append(gnssMeasurement.getReceivedSvTimeNanos());
                sb.append(",");
                sb.append(gnssMeasurement.getReceivedSvTimeUncertaintyNanos());
                sb.append(",");
                // The tracking state is likewise the raw integer flags.
                sb.append(gnssMeasurement.getState());
                sb.append(",");
                sb.append(gnssMeasurement.getSvid());
                sb.append(",");
                sb.append(gnssMeasurement.getTimeOffsetNanos());
                // Each measurement ends with a semicolon, so n measurements yield n semicolons,
                // including one after the last.
                sb.append(";");
            }
        } catch (Exception e) {
            // Wrapping the exception in a new Throwable makes the logged trace start here, with
            // the original exception as its cause. Nothing is logged while the logger has no sink.
            VdrLogger.getInstance().error("GNSSParser fail:" + Log.getStackTraceString(new Throwable(e)));
        }
        return sb.toString();
    }
}
