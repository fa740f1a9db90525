/*
 * Declares, without any implementation, the operations a navigation engine exposes: loading,
 * adding and switching route data, feeding in locations and matched positions, starting, pausing,
 * resuming and stopping guidance, registering listeners and callbacks, and querying per-route
 * details such as time, distance, segments, traffic and tags. Routes are addressed by long ids in
 * the per-route queries and by route data objects when they are set, added or switched. An
 * interface carries no state, so every rule about call order, threading and what a call returns
 * for an unknown id belongs to the implementing class.
 */
package h3;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawiinav.swig.RGGPSPoint_t;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.RouteTagKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Route ids are typed as long everywhere, the same type getCurrentRouteId returns and the lists
 * from getAllRouteIds and getCachedRouteIds hold, so an id read from one of these can be passed
 * straight to the per-route getters.
 */
public interface NaviEngine {
    void setMainRouteId(long routeId);

    void setRouteLocked(boolean locked);

    List<Long> getCachedRouteIds();

    void postEngineMessage(int type, String message, int extra);

    void setNaviCallback(w9.NaviCallback callback);

    void setRouteMode(int mode);

    void setNaviEvents(List<com.didi.navi.outer.json.NaviEvent> events);

    void addNaviEvent(com.didi.navi.outer.json.NaviEvent event, long routeId);

    HashMap<Long, u2.PointMatchResult> getRouteMatchResults();

    /**
     * Takes the raw bytes together with the route id they belong to and hands back a String rather
     * than a route object.
     */
    String decodeRouteData(byte[] data, long routeId);

    void setRouteItem(RouteItem routeItem, boolean enabled);

    n3.RouteData getPlannedRoute();

    void setEventTypes(int[] types);

    void addEngineObserver(EngineObserver observer);

    void setNaviConfig(s2.NaviConfig config);

    void SwitchToRoadType(int roadType, int reason);

    RouteItem getRouteItem(long routeId);

    void arriveDestination();

    int getRouteTime(long routeId);

    long getCurrentRouteId();

    void closeCurrentMJO();

    void setRoute(n3.RouteData route, int type);

    List<RouteItem> getRouteItems();

    void addRoute(n3.RouteData route);

    int calculateDistance(LatLng from, LatLng to);

    int getSegmentIndex(int index);

    z2.NaviData.Status getNaviStatus();

    /**
     * The parameter order here is raw point, matched point, segment index, offset;
     * setMatchedSection below orders each end as index, offset, point instead, so arguments must
     * not be copied between the two calls unchanged.
     */
    void setMatchedPoint(LatLng point, LatLng matchedPoint, int segmentIndex, double offset, int[] extras);

    z2.NaviData.AreaResult queryArea(LatLng first, LatLng second, LatLng third, LatLng fourth);

    String getRouteSnapshot();

    String getRouteLabel(long routeId);

    int getRoutePointIndex(long routeId, int index);

    int getRouteDistance(long routeId);

    void resetRoute();

    int getRouteCurrentSegment();

    void setVoiceEnabled(boolean enabled);

    void setMute(boolean mute);

    void updateRouteState(long routeId, boolean first, boolean second);

    /**
     * Describes a span by two ends, each given as a segment index, an offset and a point, plus an
     * int array of extras as in setMatchedPoint.
     */
    void setMatchedSection(int startIndex, double startOffset, LatLng startPoint, int endIndex, double endOffset,
            LatLng endPoint, int[] extras);

    long getNaviStartTime();

    void setRerouteEnabled(boolean enabled);

    void setTraceId(String traceId);

    void setRouteInfoListener(aa.RouteInfoListener listener);

    void setRouteTags(long routeId, List<RouteTagKey> tags);

    RGGPSPoint_t getMatchedPoint(long routeId);

    void setEngineCallback(com.didi.hawiinav.core.engine.car.EngineCallback callback);

    int getRouteSegmentCount(long routeId);

    void setNaviMode(int mode);

    z2.NaviData.RouteDetail getRouteDetail(long routeId);

    String getRouteName(long routeId);

    void refreshNavi();

    long getRemainTime();

    String getRouteDescription(long routeId);

    z2.NaviData.Section getCurrentSection();

    z2.NaviData.Section getNextSection();

    String getRouteTag(long routeId);

    void setScene(int scene);

    /**
     * The return may be null, so callers must check it before use; the String argument must not be
     * null.
     */
    @Nullable
    com.didi.hawiinav.core.enlarge.EnlargePictureManager.EnlargePicture findEnlargePicture(@NonNull String str, boolean z9);

    void setMultiRouteEnabled(boolean enabled);

    List<z2.NaviData.SectionItem> getRouteSections(long routeId);

    boolean isNavigating();

    List<LatLng> getRoutePoints();

    void clearRoutes();

    boolean isRouteValid(long j10);

    boolean isArrived();

    void pauseNavi();

    void setUserId(String userId);

    /**
     * The value is typed as Object, so the compiler checks nothing and each key's expected value
     * type is settled only by the implementation.
     */
    void setOption(int key, Object value);

    String getRouteExtra(long routeId);

    List<z2.NaviData.Segment> getRouteSegments(long routeId);

    void resumeNavi();

    /**
     * Unlike setRoute and addRoute, which return nothing, this call reports its outcome as a
     * boolean that callers can test.
     */
    boolean switchRoute(n3.RouteData route, boolean force, int reason);

    void setRouteExtendInfos(List<com.didi.navi.outer.json.RouteExtendInfo.Entry> entries);

    void setRouteTrafficEvents(long routeId, List<TrafficEventRoutePoint> events);

    long getNaviDuration();

    List<Long> getAllRouteIds();

    Context getContext();

    n3.RouteData getCurrentRoute();

    w9.MatchedRouteInfo getMatchedRouteInfo();

    String getNGVoiceContent(int type);

    String getNaviContext();

    long getNaviDestinationId();

    m3.NaviFlag getNaviFlag();

    int getRecentlyPassedIndex();

    /**
     * The result may be null for a given index, so callers must handle a missing traffic summary.
     */
    @Nullable
    z9.RemainTrafficInfo getRemainTrafficInfo(int index);

    com.didi.navi.outer.json.RouteDownloader getRouteDownloader();

    float getTurnDistancePercent();

    String getVersion();

    boolean isOffRoute();

    /**
     * Besides the int result, the caller supplies two int arrays, so the caller decides their
     * sizes before the call.
     */
    int getRouteTraffic(long routeId, int index, int[] first, int[] second);

    void addNaviEventListener(aa.NaviEventListener listener);

    aa.NaviRouteInfo.RouteHandle getRouteHandle(long j10);

    String getDebugInfo();

    int convertRouteIndex(int index);

    int getRouteIndex(n3.RouteData route);

    void navPushData(int type, String data);

    void pushRouteData(byte[] data, int offset, int length, int type);

    void onDestroy();

    void onLocationChanged(aa.NaviLocation location, int error, String reason);

    int getRouteLightCount(long routeId);

    boolean playMannalVoice();

    long getRouteTimestamp(long routeId);

    int getRouteTrafficCount(long routeId);

    String getSessionId();

    void sendActionToNG(int action);

    void setCrossingEnlargePictureEnable(boolean enable);

    /**
     * Returns a boolean instead of void, so the caller can learn whether the day or night switch
     * took effect.
     */
    boolean setDayNight(boolean isNight);

    void setDebug(boolean debug);

    void setDefaultRouteDownloader(com.didi.navi.outer.json.RouteDownloader downloader);

    void setDidiDriverPhoneNumber(String phoneNumber);

    void setDidiOrder(aa.DidiOrder order);

    void setDynamicRouteState(boolean state);

    void setElectriEyesPictureEnable(boolean enable);

    void setKeDaXunFei(boolean enable);

    void setMp3PkgDirName(String dirName);

    void setNGVoicePlayMode(int mode);

    void setNeedIncreasePlayPriority(boolean need);

    void setOverSpeedListener(aa.OverSpeedListener listener);

    void setPassPointNavMode(int mode);

    void setRouteDownloader(com.didi.navi.outer.json.RouteDownloader downloader);

    void setSimTickCountCallBack(boolean enable);

    void setTrafficDialogState(long routeId, boolean showing);

    void setTtsListener(aa.TtsListener listener);

    void setVoiceAssistantState(int state);

    void simTickCountIncrease();

    void startNavi();

    void stopNavi();

    /**
     * Returns the same u2.PointMatchResult type that getRouteMatchResults stores per route id and
     * that RouteMarkerUtils.matchPointToSection fills.
     */
    u2.PointMatchResult getRouteCost(long j10);

    void setTrafficEvents(List<TrafficEventRoutePoint> events);

    void removeNaviEventListener(aa.NaviEventListener listener);

    ArrayList<x9.NaviEventItem> getNaviEventItems();

    void setExtraInfo(String extraInfo);

    int getPointIndex(int index, LatLng point);

    n3.RouteData getMainRoute();
}
