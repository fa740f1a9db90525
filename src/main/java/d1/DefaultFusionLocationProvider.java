/*
 * Every fix goes through deliver, which first records it as the last fix and source, then calls
 * the single listener and each legacy listener in turn on the caller's thread. start and stop flip
 * status between running and idle; fixes that arrive while idle are dropped, not queued. Status,
 * listener and the last fix are volatile, and legacy listeners sit in a copy-on-write list, so
 * they can be written on one thread while fixes arrive on another. The GNSS, NMEA and settings
 * callbacks only store their values in fields.
 */
package d1;

import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;

import com.didi.sdk.business.api.EventTracker;
import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The provider without a fusion engine: while running, it hands each system fix (source GPS) and
 * each Wi-Fi fix (source network) on as it comes, to its listener and the legacy listeners.
 */
public class DefaultFusionLocationProvider extends FusionLocationProvider {
    /**
     * Holds only one listener: setting another replaces it, and setting null stops delivery to it.
     */
    protected volatile FusionLocationListener listener;
    /**
     * Copy-on-write, so an add during a delivery leaves the running loop alone; that loop keeps
     * the list as it was when it began.
     */
    protected final List<NetLocationProvider.PositionListener> legacyListeners = new CopyOnWriteArrayList<>();
    protected volatile int status = STATUS_IDLE;
    protected volatile Location lastLocation;
    /**
     * Written together with lastLocation in deliver.
     */
    protected volatile int lastSource = SOURCE_UNKNOWN;
    protected String deviceId;
    protected int deviceType;
    protected final Map<String, String> config = new HashMap<>();
    protected boolean configEnabled;
    protected int satellites;
    protected String lastNmea;
    protected int updateIntervalMs;
    protected int fusionMode = MODE_DEFAULT;
    protected int sourceType = SOURCE_UNKNOWN;
    protected VDRLinkInfo vdrLinkInfo;
    protected GeoPoint[] geoPoints;
    protected LogSink logSink;
    protected int logLevel;
    protected long sampleInterval;

    protected void deliver(Location location, int source) {
        // Recorded first, so lastLocation is set even if a listener throws.
        lastLocation = location;
        lastSource = source;
        // Read once into a local, so a concurrent setListener(null) can't empty it between the
        // check and the call.
        FusionLocationListener l = listener;
        if (l != null) {
            l.onFusionLocation(location, source);
        }
        for (NetLocationProvider.PositionListener legacy : legacyListeners) {
            // Legacy listeners get the time of delivery, not the fix's own time.
            legacy.onPosition(System.currentTimeMillis(), location);
        }
    }

    @Override public void start() { status = STATUS_RUNNING; }
    @Override public void stop() { status = STATUS_IDLE; }
    /**
     * Leaves status, listener and lastSource as they are.
     */
    @Override public void reset() { lastLocation = null; lastNmea = null; satellites = 0; }
    @Override public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    @Override public void setDeviceType(int deviceType) { this.deviceType = deviceType; }

    @Override
    public void setConfig(boolean enabled, Map<String, String> params) {
        configEnabled = enabled;
        // Replaces the whole map; null params leave it empty.
        config.clear();
        if (params != null) {
            config.putAll(params);
        }
    }

    /** Hands the last fix on again, with its own source. */
    @Override
    public void flush() {
        Location last = lastLocation;
        // Nothing is replayed before the first fix or while stopped.
        if (last != null && isRunning()) {
            deliver(last, lastSource);
        }
    }

    @Override public void setListener(FusionLocationListener listener) { this.listener = listener; }

    @Override
    public void onSystemLocation(Location location) {
        // Null fixes, and fixes that arrive while stopped, are dropped.
        if (isRunning() && location != null) {
            deliver(location, SOURCE_GPS);
        }
    }

    @Override
    public void onGpsStatus(GpsStatus status, long timestampCallback) {
        // Counts the satellites by walking the iterable; a null status gives 0.
        int count = 0;
        if (status != null) {
            for (Object ignored : status.getSatellites()) {
                count++;
            }
        }
        satellites = count;
    }

    @Override public void onGnssStatus(GnssStatus status, long timestampCallback) { satellites = status == null ? 0 : status.getSatelliteCount(); }
    @Override public void onTimestamps(long[] tracks, long timestampCallback) { }
    @Override public void onNmeaSentence(long timestamp, String sentence) { lastNmea = sentence; }
    @Override public void onRawData(byte[] data) { }
    @Override @Deprecated public void addLegacyListener(NetLocationProvider.PositionListener positionListener) { legacyListeners.add(positionListener); }

    @Override
    public void onWifiLocation(DidiWifiLocation wifiLocation) {
        if (!isRunning() || wifiLocation == null) {
            return;
        }
        // Only latitude, longitude, accuracy and time are copied, so the fix carries no altitude,
        // speed or bearing.
        Location location = new Location("network");
        location.setLatitude(wifiLocation.latitude);
        location.setLongitude(wifiLocation.longitude);
        location.setAccuracy(wifiLocation.accuracy);
        location.setTime(wifiLocation.time);
        deliver(location, SOURCE_NETWORK);
    }

    /**
     * Takes the same path as onSystemLocation, so these fixes are also labeled GPS.
     */
    @Override public void onLocation(Location sysLocation) { onSystemLocation(sysLocation); }
    @Override public void setGeoPoints(GeoPoint[] geoPoints) { this.geoPoints = geoPoints; }

    @Override
    public void trackEvent(int type, String msg, String extras) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("msg", msg);
        params.put("extras", extras);
        EventTracker.getInstance().trackEvent("loc_flp_event", params);
    }

    @Override public void setUpdateInterval(int intervalMs) { updateIntervalMs = intervalMs; }
    @Override public void setFusionMode(int strategy) { fusionMode = strategy; }
    @Override public boolean isRunning() { return status == STATUS_RUNNING; }
    @Override public void updateVdrLink(VDRLinkInfo vdrLinkInfo) { this.vdrLinkInfo = vdrLinkInfo; }
    @Override public VDRLinkInfo getVdrLinkInfo() { return vdrLinkInfo; }
    @Override public void setSourceType(int type) { sourceType = type; }
    @Override public int getStatus() { return status; }
    @Override public void setLogSink(LogSink sink) { logSink = sink; }
    @Override public void setLogLevel(int logLevel) { this.logLevel = logLevel; }
    @Override public void setSampleInterval(long interval) { sampleInterval = interval; }

    /**
     * Holds the last count from onGpsStatus or onGnssStatus, whichever ran latest; reset sets it
     * to 0.
     */
    public int getSatelliteCount() { return satellites; }
}
