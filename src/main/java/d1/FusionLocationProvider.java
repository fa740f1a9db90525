/*
 * An abstract fusion-location engine plus a lazily built, process-wide singleton. getInstance
 * picks the implementation once. It builds FusionLocationProviderV3 when ApolloProxy reports v3 as
 * enabled and DefaultFusionLocationProvider otherwise, and later calls return that same object
 * whatever the flag or context. Callers push raw inputs through the on* methods: system locations,
 * GPS and GNSS status, timestamp arrays, NMEA sentences, raw bytes and wifi locations. They
 * register a FusionLocationListener with setListener and control the lifecycle with start, stop,
 * reset and flush. Configuration, logging and sampling setters are left to each subclass.
 */
package d1;

import android.content.Context;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;

import com.didi.flp.utils.ApolloProxy;
import com.didi.flp.v3.FusionLocationProviderV3;
import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;

import java.util.Map;

/**
 * Fusion Location Provider
 */
public abstract class FusionLocationProvider {

    /**
     * 未知类型
     */
    public static final int SOURCE_UNKNOWN = 0;
    /**
     * GPS定位
     */
    public static final int SOURCE_GPS = 1;
    /**
     * 网络定位
     */
    public static final int SOURCE_NETWORK = 2;
    /**
     * Passive定位
     */
    public static final int SOURCE_PASSIVE = 3;
    /**
     * Fused定位(融合定位)
     */
    public static final int SOURCE_FUSED = 4;
    /**
     * BLE蓝牙定位
     */
    public static final int SOURCE_BT = 5;
    /**
     * VDR定位
     */
    public static final int SOURCE_VDR = 6;

    /**
     * 模式 - 默认
     */
    public static final int MODE_DEFAULT = 0;
    /**
     * 空闲
     */
    public static final int STATUS_IDLE = 0;
    /**
     * 运行中
     */
    public static final int STATUS_RUNNING = 1;
    /**
     * 错误
     */
    public static final int STATUS_ERROR = 2;

    /**
     * volatile means a thread that reads a non-null reference also sees the fully constructed
     * object. Without it, the unlocked first check in getInstance could see an object that is only
     * partly published.
     */
    public static volatile FusionLocationProvider instance;

    public static FusionLocationProvider getInstance(Context context) {
        // Double-checked locking. The outer check skips the lock once the instance exists. The
        // inner check stops two threads that both passed the outer check from each building an
        // instance.
        if (instance == null) {
            synchronized (FusionLocationProvider.class) {
                if (instance == null) {
                    // The flag is read only when the instance is first built, so changing it later
                    // has no effect on the returned object. Only the V3 path receives the context.
                    if (ApolloProxy.getInstance().isV3Enabled()) {
                        instance = new FusionLocationProviderV3(context);
                        LogHelper.INSTANCE.info("[FusionLocationProvider] getInstance => v3");
                    } else {
                        instance = new DefaultFusionLocationProvider();
                        LogHelper.INSTANCE.info("[FusionLocationProvider] getInstance => Default");
                    }
                }
            }
        }
        return instance;

    }

    public abstract void start();

    /**
     * 停止Fusion Location Provider
     */
    public abstract void stop();

    /**
     * 清理Fusion Location Provider
     */
    public abstract void reset();

    /**
     * 设置deviceId
     *
     * @param deviceId
     */
    public abstract void setDeviceId(String deviceId);

    /**
     * 设置设备类型
     *
     * @param deviceType
     */
    public abstract void setDeviceType(int deviceType);

    /**
     * 设置融合定位配置，key和value都是String
     *
     * @param enabled enabled
     * @param params  params
     */
    public abstract void setConfig(boolean enabled, Map<String, String> params);

    public abstract void flush();

    public abstract void setListener(FusionLocationListener listener);

    public abstract void onSystemLocation(Location location);

    /**
     * GPS状态回调
     *
     * @param status GpsStatus
     */
    public abstract void onGpsStatus(GpsStatus status, long timestampCallback);

    /**
     * Counterpart of onGpsStatus for the GnssStatus API. Both take the callback timestamp
     * alongside the status.
     */
    public abstract void onGnssStatus(GnssStatus status, long timestampCallback);

    public abstract void onTimestamps(long[] tracks, long timestampCallback);

    /**
     * Takes the timestamp first and the sentence second, the reverse of
     * NmeaTracker.onNmeaSentence.
     */
    public abstract void onNmeaSentence(long timestamp, String sentence);

    public abstract void onRawData(byte[] data);

    /**
     * Marked deprecated, so the compiler warns at each use. It takes NetLocationProvider's
     * PositionListener type.
     */
    @Deprecated
    public abstract void addLegacyListener(NetLocationProvider.PositionListener positionListener);

    public abstract void onWifiLocation(DidiWifiLocation wifiLocation);

    public abstract void onLocation(Location sysLocation);

    /**
     * 设置使用的GeoPoints
     *
     * @param geoPoints geoPoints
     */
    public abstract void setGeoPoints(GeoPoint[] geoPoints);

    /**
     * AOE上报
     */
    public abstract void trackEvent(int type, String msg, String extras);

    /**
     * 设置定位更新间隔
     *
     * @param intervalMs interval ms
     */
    public abstract void setUpdateInterval(int intervalMs);

    /**
     * 设置融合定位策略
     *
     * @param strategy strategy
     */
    public abstract void setFusionMode(int strategy);

    /**
     * 是否正在有融合定位，
     */
    public abstract boolean isRunning();

    /**
     * Paired with getVdrLinkInfo; each subclass decides what it stores and returns.
     */
    public abstract void updateVdrLink(VDRLinkInfo vdrLinkInfo);

    public abstract VDRLinkInfo getVdrLinkInfo();

    /**
     * 用来表示融合定位的来源是什么
     */
    public abstract void setSourceType(int type);

    /**
     * 获得当前融合定位的状态
     */
    public abstract int getStatus();

    public abstract void setLogSink(LogSink sink);

    public abstract void setLogLevel(int logLevel);

    /**
     * Takes a long, unlike setUpdateInterval, which takes an int.
     */
    public abstract void setSampleInterval(long interval);
}
