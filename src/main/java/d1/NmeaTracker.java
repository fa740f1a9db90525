/*
 * Keeps a short history of NMEA GGA sentences and the last known Location. It uses the two
 * together to report the HDOP field of the newest GGA fix, but only when that fix lies at the same
 * point as the location. onNmeaSentence filters and stores sentences, and setLocation records the
 * location. getLatestSpeedAccuracy parses the newest stored sentence, converts its coordinates and
 * compares them with the location. clear empties both. The history is a CopyOnWriteArrayList, so
 * readers work on snapshots while sentences are added or dropped.
 */
package d1;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import geo.CoordinateConverter;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 跟踪NMEA的GGA消息
 */
public class NmeaTracker {

    /**
     * addMessage removes the oldest entry only when the size exceeds 5. So with 5 entries it
     * appends a sixth, and with 6 it drops one and appends, which means the list holds up to 6.
     */
    public static final int MAX_MESSAGES = 5;
    public Context context = null;
    public Location lastLocation;
    public CopyOnWriteArrayList<NmeaMessage> messages = new CopyOnWriteArrayList<NmeaMessage>();

    public NmeaTracker(Context context) {
        this.context = context;
    }

    public static class NmeaMessage {

        public String message;
        public long timestamp;
        /**
         * Set to System.currentTimeMillis when addMessage stores the entry; timestamp is the value
         * the caller passed in.
         */
        public long callbackTime;

        public NmeaMessage(long callbackTime, long timestamp, String message) {
            this.callbackTime = callbackTime;
            this.timestamp = timestamp;
            this.message = message;
        }

        public String getMessage() {
            return message;
        }

        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public String toString() {
            return "NmeaMessage{" +
                    "callbackTime=" + callbackTime +
                    ", timestamp=" + timestamp +
                    ", message='" + message + '\'' +
                    '}';
        }
    }

    public final void addMessage(CopyOnWriteArrayList<NmeaMessage> messages, String message, long timestamp) {
        if (messages.size() > MAX_MESSAGES) {
            messages.remove(0);
        }
        messages.add(new NmeaMessage(System.currentTimeMillis(), timestamp, message));
    }

    public void onNmeaSentence(String sentence, long timestamp) {
        if (sentence == null) {
            return;
        }
        // Accepts only talker IDs beginning with G, such as GP or GN; other sentences are dropped.
        if (!sentence.startsWith("$G")) {
            return;
        }
        try {
            String[] keys = sentence.split(",");
            // Characters 3 to 5 of the first field hold the sentence type, e.g. "$GPGGA" gives
            // "GGA". A shorter first field throws StringIndexOutOfBoundsException, which is
            // caught, so the sentence is dropped with no signal.
            String ggaPart = keys[0].substring(3, 6);
            if ("GGA".equals(ggaPart)) addMessage(messages, sentence, timestamp);
        } catch (Exception e) {
        }
    }

    public void setLocation(Location location) {
        this.lastLocation = location;
    }

    public synchronized void clear() {
        messages.clear();
        lastLocation = null;
    }

    /**
     * Converts NMEA ddmm.mmmm to decimal degrees: 3117.3724 gives 31 + 17.3724 / 60 = 31.28954.
     * The caller passes the unsigned value and applies the hemisphere sign afterwards.
     */
    public final double convertNmeaCoordinate(double rawCoordinate) {
        int degrees = (int) (rawCoordinate / 100.0);
        double minutes = rawCoordinate - degrees * 100;
        double result = degrees + (minutes / 60.0);
        return result;
    }

    public NmeaMessage getLatestMessage() {
        if (messages.size() > 0) {
            return messages.get(messages.size() - 1);
        }
        return null;
    }

    public float getLatestSpeedAccuracy() {
        // Reads the field once into a local, so a concurrent setLocation or clear cannot null it
        // partway through. Every failure path returns the sentinel -1.
        Location lastLoc = lastLocation;
        NmeaMessage message = getLatestMessage();

        if (message == null) {
            return -1;
        }

        String nmea = message.getMessage();
        if (lastLoc == null) {
            return -1;
        }
        try {
            /**
             * $GPGGA,093459.000,3117.3724,N,12125.5766,E,1,03,6.0,42.3,M,10.5,M,,*63
             * 093459.000 //UTC time
             * 3117.3724 // latitude
             * 12125.5766 // longtitude
             * 1：//Fix quality: 0 = invalid; 1 = GPS fix; 2 = DGPS fix
             * 03 // satellites number
             * 6.0 // HDOP
             * 42.3,M,10.5,M // High/diff between mean-sea-level and geoid;
             * */
            String[] keys = nmea.split(",");
            // GGA field positions: 2 is latitude, 3 is N/S, 4 is longitude, 5 is E/W and 8 is
            // HDOP. A sentence with too few fields, or an empty hemisphere field, throws inside
            // the try and ends in -1.
            String latitudeNMEA = keys[2];
            String longitudeNMEA = keys[4];
            if (TextUtils.isEmpty(latitudeNMEA)
                    || TextUtils.isEmpty(longitudeNMEA)) {
                return -1;
            }
            double latitude = convertNmeaCoordinate(Double
                    .parseDouble(latitudeNMEA));
            double longtitude = convertNmeaCoordinate(Double
                    .parseDouble(longitudeNMEA));
            if ('S' == keys[3].charAt(0)) {
                latitude = -latitude;
            }
            if ('W' == keys[5].charAt(0)) {
                longtitude = -longtitude;
            }
            // Index 0 of the converted array is taken as longitude and index 1 as latitude,
            // matching the argument order.
            double[] location = CoordinateConverter.convert(longtitude, latitude);
            longtitude = location[0];
            latitude = location[1];

            // The tolerance is 1e-6 degrees on each axis, about 0.11 m of latitude. Both axes must
            // fall within it, or the HDOP is not reported.
            double segment = 0.000001;
            boolean isSameGps = Math.abs(latitude - lastLoc.getLatitude()) < segment
                    && Math.abs(longtitude - lastLoc.getLongitude()) < segment;
            if (!isSameGps) {
                return -1;
            }

            String hdopString = keys[8];
            if (!TextUtils.isEmpty(hdopString)) {
                return Float.parseFloat(hdopString);
            }
        } catch (Exception e) {
        }
        return -1;
    }
}
