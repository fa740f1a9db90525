package h3;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.FlagUtils;
import com.didi.hawiinav.core.engine.car.CarEngine;
import com.didi.hawiinav.swig.SWIGTYPE_p_void;
import com.didi.hawiinav.v2.request.params.RouteStrategy;
import com.didi.map.base.RouteSectionWithName;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LineStatus;
import com.didi.navi.outer.navigation.FutureTrafficDescriptor;
import com.didi.navi.outer.navigation.NavigationNodeDescriptor;
import com.didi.navi.outer.navigation.RouteIntersectionInfo;

import api.NavigationPlan;
import aa.RouteProxy;
import aa.RouteSubItems;
import flags.RouteFlags;
import routing.IRouteLegs;
import routing.PassPlace;
import routing.RouteData;
import status.TrafficStatusItem;
import traffic.RouteSegment;
import traffic.RouteTrafficInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @brief navigation plan descriptor.
 */


public class NavigationPlanDescriptor implements NavigationPlan {

    /**
     * route is final but may be null. Most getters fall back to null, 0, -1, "" or "0" in that
     * case, and callers rely on those specific values.
     */
    public final RouteData route;
    public String sourceId;
    /**
     * Plain HashMap with no synchronization. Keys are arbitrary strings chosen by callers.
     */
    public Map<String, Object> extras = new HashMap<>();
    public RouteStrategy strategy;
    public RouteProxy routeProxy = null;

    /**
     * Wrapper holding the native pointer of a SWIG void pointer.
     *
     */
    public static class NativePointer extends com.didi.hawiinav.swig.SWIGTYPE_p_void {
        // Long integer reference to the C object
        public final long cPtr;

        public NativePointer(com.didi.hawiinav.swig.SWIGTYPE_p_void ref) {
            // Only the raw C address is kept. SWIG's getCPtr yields 0 for a null reference.
            cPtr = com.didi.hawiinav.swig.SWIGTYPE_p_void.getCPtr(ref);
        }

        public static long getPtr (NativePointer obj)
        {
            return obj.cPtr;
        }
    }

    /**
     * Constructor of NavigationPlanDescriptor.
     * @param route The route data.
     */
    public NavigationPlanDescriptor(final RouteData route) {
        this.route = route;
    }

    /**
     * get NavigationPlanDescriptor's route section.
     *
     * @return List<RouteSectionWithName>
     */
    @Override
    public List<RouteSectionWithName> getSections() {
        if (route == null) {
            return null;
        }
        return route.sections;
    }

    /**
     * Get NavigationPlanDescriptor's actual navigation position.
     *
     * @return LatLng
     */
    @Override
    public LatLng getInnerRoutePos() {
        if (route == null){
            return null;
        }

        if (route.innerRoutePos != null) {

            // A position at or near (0,0) is reported as null instead of being returned as a real
            // location.
            if (isNonZeroPos(route.innerRoutePos)) {
                LatLng latLng  = new LatLng(route.innerRoutePos);
                return latLng;
            } else {
                HWLog.i("getInnerRoutePos", "innerRoutePos latlng is (0,0)");
                return null;
            }
        }
        return null;
    }

    public final boolean isNonZeroPos(LatLng pos){
       // Both coordinates must be within 0.001 degrees of zero for the position to count as unset.
       // (0.0005, -0.0008) is treated as zero, while (0.0005, 0.002) is not.
       if (Math.abs(pos.latitude - 0) < 0.001 && Math.abs(pos.longitude - 0) < 0.001){
           return false;
       }
       return true;
    }

    /**
     * Get specify NavigationPlanDescriptor's route pass id.
     *
     * @param index The pass node index
     * @return placeId
     */
    @Override
    public int getPassPlaceId(int index) {
        throw new RuntimeException();
    }

    /**
     * Get NavigationPlanDescriptor's route pass names.
     *
     * @return List<String>
     */
    @Override
    public List<String> getPassNames() {
        throw new RuntimeException();
    }

    /**
     * Get NavigationPlanDescriptor's RouteId.
     *
     * @return The routeId.
     */
    @Override
    public String getRouteId() {

        if (route == null){
            return null;
        }
        String routeId = route.getRouteId();
        if (routeId == null) {
            return null;
        }
        return routeId;
    }

    /**
     * Get NavigationPlanDescriptor's RouteTag description text.
     *
     * @return Route tag text.
     */

    @Override
    public String getRouteTagText() {

        if (route == null){
            return null;
        }

        String tagTxt = route.routeTagText;
        if (tagTxt == null) {
            return null;
        }
        return tagTxt;
    }

    /**
     * Get the route flag of NavigationPlanDescriptor.
     *
     * @return false when there is no route.
     */
    @Override
    public boolean hasRouteFlag() {
        if (route == null) {
            return false;
        }
        return route.routeFlag;
    }

    /**
     * Get NavigationPlanDescriptor's key road name
     *
     * @return Key name of the route
     */
    public String getKeyRoadName() {
        if (route == null) {
            HWLog.i("cyrilor", "keyRoadName route==null");
            // Without a route this returns an empty string, not null.
            return "";
        }
        return route.getKeyRoadName();
    }

    /**
     * Get NavigationPlanDescriptor's section count.
     *
     * @return section count, 0 when there is no route.
     */
    @Override
    public int getSectionCount() {
        if (route == null) {
            return 0;
        }
        return route.getSectionCount();
    }

    /**
     * Get NavigationPlanDescriptor's target destation position.
     *
     * @return nullable LatLng.
     */
    @Override
    public LatLng getEndPos() {

        if (route == null){
            return null;
        }

        if (route.getEndNode() != null) {
            LatLng pos = new LatLng(route.getEndNode().point);
            return pos;
        }

        return null;
    }

    /**
     * Get NavigationPlanDescriptor's start position.
     *
     * @return nullable LatLng.
     */
    @Override
    public LatLng getStartPos() {

        if (route == null){
            return null;
        }

        if (route.getStartNode() != null) {
            LatLng pos = new LatLng(route.getStartNode().point);
            return pos;
        }

        return null;

    }

    /**
     * Get NavigationPlanDescriptor's raw points.
     *
     * @return nullable ArrayList<LatLng>.
     */
    @Override
    public ArrayList<LatLng> getRawPoints() {

        if (route == null){
            return null;
        }

        return route.getRawPoints();
    }

    /**
     * Get NavigationPlanDescriptor's end road name.
     *
     * @return "0" when there is no route.
     */
    @Override
    public String getDestName() {

        // The fallback is the string "0" when there is no route. When a route exists, destName is
        // returned as stored and may be null.
        if (route == null){
            return "0";
        }

        return route.destName;
    }

    /**
     * Get the click bubble params of this NavigationPlanDescriptor.
     *
     * @return List<ClickBlockBubbleParam>.
     */
    @Override
    @Nullable
    public List<ClickBlockBubbleParam> getBubbleParams() {

        return route != null ? route.bubbleParams : null;

    }

    /**
     * get NavigationPlanDescriptor's line status.
     *
     * @return LineStatus Object.
     */
    @Override
    public LineStatus getLineStatus() {
        return route.getLineStatus();
    }

    /**
     * Get NavigationPlanDescriptor's alternative route count.
     *
     * @return route count.
     */
    @Override
    public int getAlternateCount() {

        return 0;
    }

    /**
     * Get IndexList.
     *
     * @return IndexList.
     */
    @Override
    public ArrayList<Integer> getIndexList() {
        return route.indexList;
    }

    /**
     * Get route length.
     *
     * @return distance.
     */
    @Override
    public long getDistance() {
        if (route == null) {
            HWLog.i("cyrilor", "getDistance route==null");
            return 0;
        }
        // Logs the raw stored distance before returning it.
        HWLog.i("cyrilor", "getDistance:"+route.distance);
        return route.distance;
    }

    /**
     * Get route time; the car engine's value is multiplied by 60.
     *
     * @return time.
     */
    @Override
    public int getTime() {
        if (route == null) {
            HWLog.i("cyrilor", "getTime route==null");
            return 0;
        }
        // Only a CarEngine route has its time scaled by 60; other engines return the stored value
        // unchanged. A stored time of 12 gives 720 here.
        if (route.getEngine() != null && route.getEngine() instanceof CarEngine) {
            HWLog.i("cyrilor", "getTime:" + route.time * 60);
            return route.time * 60;
        }

        HWLog.i("cyrilor", "getTime:"+route.time);
        return route.time;
    }



    /**
     * Get the way points.
     *
     * @return List<NavigationNodeDescriptor>.
     */
    @Override
    public List<NavigationNodeDescriptor> getWayPoints() {

        // When a proxy is attached and PROXY_FLAG is not set, the proxy supplies the way points
        // and the route is never consulted, so this can return data even when route is null.
        if (routeProxy != null && !FlagUtils.isSet(RouteFlags.PROXY_FLAG)) {
            HWLog.i("hw", "NavigationPlanDescriptor getWayPoints proxy");
            return routeProxy.getWayPoints();
        }

        if (route == null){
            return null;
        }

        int nodeCount = route.getPlaceCount();
        // No places, or no route points, yields null rather than an empty list, so callers must
        // null-check.
        if (nodeCount <= 0) {
            return null;
        }

        ArrayList<LatLng> points = route.points;
        if (points == null) {
            return null;
        }

        if (points.size() == 0) {
            return null;
        }

        List<NavigationNodeDescriptor> nodes = new ArrayList<>();
        // Each place is kept only when it exists, its placeIndex is non-negative and its
        // coordIndex lies in [0, points.size()). Rejected places are only logged, so the result
        // can be shorter than nodeCount. For example, with 3 places and 40 points, a place whose
        // coordIndex is 50 is dropped and the list holds 2 nodes.
        for (int k = 0; k < nodeCount; k++){
            PassPlace placeDesc = route.getPlace(k);

            if (placeDesc != null && placeDesc.placeIndex >= 0 && placeDesc.coordIndex < points.size() && placeDesc.coordIndex >= 0) {
                NavigationNodeDescriptor node = new NavigationNodeDescriptor();
                node.coordIndex = placeDesc.coordIndex;
                // A new LatLng is built from the stored point rather than handing out the stored
                // instance.
                node.position = new LatLng(points.get(placeDesc.coordIndex));
                // index keeps k, the place's position in the route, not its position in the
                // returned list. In the example above the two nodes carry indices 0 and 2.
                node.index = k;
                // Places at or before the route index count as passed. A route index of 1 marks
                // places 0 and 1.
                if (k <= route.getRouteIndex()){
                    node.passed = true;
                }

                node.name = placeDesc.name;
                node.type = placeDesc.type;
                node.uid = placeDesc.uid;
                node.extra = placeDesc.extra;
                nodes.add(node);
            } else {
                if (placeDesc == null)
                {
                    HWLog.i("navpass", "navpass null");
                }else {
                    HWLog.i("navpass", "passplace in="+placeDesc.placeIndex+",coor="+placeDesc.coordIndex);
                }
            }
        }
        return nodes;
    }

    /**
     * Get NavigationPlanDescriptor's routetag.
     *
     * @return RouteTag Object.
     */
    @Override
    public String getRouteTag() {

        if (route == null){
            return null;
        }

        return route.routeTag;

    }

    /**
     * Get the route points.
     *
     * @return List<LatLng>.
     */
    @Override
    public List<LatLng> getRoutePoints() {

        // Same proxy rule as getWayPoints: a proxy answers unless PROXY_FLAG is set.
        if (routeProxy != null && !FlagUtils.isSet(RouteFlags.PROXY_FLAG)) {
            HWLog.i("hw", "NavigationPlanDescriptor getRoutePoints proxy");
            return routeProxy.getRoutePoints();
        }

        if (route == null){
            return null;
        }

        ArrayList<LatLng> points = route.points;
        if (points == null) {
            return null;
        }
        int size = points.size();
        if (size == 0) {
            return null;
        }

        List<LatLng> routePoints = new ArrayList<>(size);
        // Null entries are skipped, so the returned list may be shorter than points. Each kept
        // point is wrapped in a new LatLng.
        for (int i = 0; i < size; i++) {
            LatLng currPoint = points.get(i);
            if (currPoint != null) {
                routePoints.add(new LatLng(currPoint));
            }
        }
        return routePoints;
    }

    /**
     * Get the name of NavigationPlanDescriptor's route.
     *
     * @return RouteName.
     */
    @Override
    public String getRouteName() {

        if (route == null){
            return null;
        }

        return route.getRouteName();

    }

    /**
     * Get NavigationPlanDescriptor's route descript.
     *
     * @return nullable RouteDesc.
     */
    @Override
    public String getRouteDesc() {

        if (route == null){
            return null;
        }

        String desc = route.routeDesc;
        if (desc != null) {
            return desc;
        }
        return null;

    }

    /**
     * Is Traffic loaded.
     *
     * @return isTrafficLoaded.
     */
    @Override
    public boolean isTrafficLoaded() {
        return false;
    }

    /**
     * Get start time.
     *
     * @return long.
     */
    @Override
    public long getStartTime() {

        if (route != null){
            return route.startTime;
        }

        return 0;
    }

    /**
     * Get NavigationPlanDescriptor's real last location.
     *
     * @return nullable LatLng.
     */

    @Override
    public com.didi.map.outer.model.LatLng getLastIndex() {

        if (route == null){
            return null;
        }

        if (route.lastIndex != null){
            LatLng lastIndex = new LatLng(route.lastIndex);
            return lastIndex;
        }

        return null;
    }

    /**
     * Get the id of avoid traffic event for this plan.
     *
     * @return the id of avoid traffic event for this plan.
     */
    @Override
    public String getAvoidEventId() {

        if (route == null){
            return null;
        }

        return route.getAvoidEventId();
    }

    /**
     * Get specify NavigationPlanDescriptor's route pass info.
     *
     * @param index The pass node index
     * @return PassInfo
     */
    @Override
    public RouteSubItems.PassInfo getPassInfo(int index) {

        if (route == null){
            return null;
        }

        // The leg is wrapped as given. PassInfo reports -1 or false for every field when the leg
        // is null.
        IRouteLegs.Leg itLeg = route.getLegs().getLeg(index);
        return new PassInfo(itLeg);

    }

    /**
     * Get specify NavigationPlanDescriptor's endPass info.
     *
     * @return PassInfo
     */
    @Override
    public RouteSubItems.PassInfo getEndPassInfo() {

        if (route == null){
            return null;
        }

        // Same wrapping as getPassInfo, using the end leg.
        IRouteLegs.Leg iLeg = route.getLegs().getEndLeg();
        return new PassInfo(iLeg);
    }

    /**
     * getPath extend data.
     *
     * @return byte[] extendData.
     */
    @Override
    public byte[] getExtendData() {

        if (route == null){
            return null;
        }

        return route.extendData;
    }

    /**
     * Get NavigationPlanDescriptor's route index.
     *
     * @return routeIndex, -1 when there is no route.
     */
    @Override
    public int getRouteIndex() {
        // -1 is the no-route value; any valid route index is expected to be non-negative.
        if (route == null) {
            return -1;
        }
        return route.getRouteIndex();
    }

    /**
     * Get NavigationPlanDescriptor's cache key.
     *
     * @return cacheKey of route.
     */
    @Override
    public String getCacheKey() {

        return "";
    }

    /**
     * Get NavigationPlanDescriptor's DossID.
     *
     * @return DossID of the plan.
     */
    @Override
    public int getDossId() {
        if (route == null) {
            return 0;
        }
        return route.dossId;
    }

    /**
     * Routeplan is from cache.
     *
     * @return always false.
     */
    @Override
    public boolean isFromCache() {

        return false;
    }

    /**
     * Get NavigationPlanDescriptor's route version.
     *
     * @return RouteVersion of the plan.
     */
    @Override
    public int getVersion() {
        if (route == null) return 0;
        return route.version;
    }

    /**
     * Set NavigationPlanDescriptor route source id.
     *
     * @param id Source id.
     */
    public void setSourceId(String id){
        sourceId = id;
    }

    /**
     * get NavigationPlanDescriptor route source id.
     *
     * @return Source id.
     */
    @Override
    public String getSourceId() {
        return sourceId;
    }

    /**
     * Get NavigationPlanDescriptor subTag.
     *
     * @return subTag of the plan.
     */
    @Override
    public String getSubTag() {
        return null;
    }

    /**
     * Get NavigationPlanDescriptor TrafficEvent data.
     *
     * @return getTrafficEvent.
     */
    @Override
    public byte[] getTrafficEvent() {

        if (route == null){
            return null;
        }

        return route.trafficEvent;
    }

    /**
     * Get NavigationPlanDescriptor traffic status data.
     *
     * @return getTrafficStatus.
     */
    @Override
    public List<TrafficStatusItem> getTrafficStatus() {
        if (route == null){
            return null;
        }

        return route.trafficStatus;
    }

    /**
     * Get NavigationPlanDescriptor getRoadCount.
     *
     * @return getRoadCount.
     */
    @Override
    public int getRoadCount() {
        throw new RuntimeException();
    }

    /**
     * get NavigationPlanDescriptor nodeCount.
     *
     * @return nodeCount.
     */
    @Override
    public int getNodeCount() {
        if (route == null){
            return 0;
        }

        return route.nodeCount;
    }

    /**
     * Get NavigationPlanDescriptor intersection info list.
     *
     * @return List<RouteIntersectionInfo>.
     */
    @Nullable
    @Override
    public List<RouteIntersectionInfo> getIntersections() {

        return route != null ? route.intersections : null;
    }

    /**
     * Get NavigationPlanDescriptor TrafficItems.
     *
     * @return List<RouteSegment>.
     */
    @Override
    public ArrayList<RouteSegment> getTrafficItems() {
        if (route == null){
            return null;
        }

        return route.trafficItems;
    }

    /**
     * Get NavigationPlanDescriptor getTrafficSegments.
     *
     * @return List<RouteSegment>.
     */
    @Override
    public ArrayList<RouteSegment> getTrafficSegments() {
        if (route == null) {
            return null;
        }
        return route.trafficSegments;
    }

    /**
     * Get NavigationPlanDescriptor getExtraTrafficData.
     *
     * @return RouteTrafficInfo.
     */
    @Nullable
    @Override
    public RouteTrafficInfo getTrafficExtra() {

        return route != null? route.trafficExtra: null;
    }

    /**
     * Get the route distance of NavigationPlanDescriptor.
     * @return distance, -1 when there is no route.
     */
    public long getRouteDistance(){
        // Unlike getDistance, which returns 0, this returns -1 without a route, so a missing route
        // can be told apart from a zero-length one.
        if(route == null) return  -1;
        return getDistance();
    }

    /**
     * Get the pass count of NavigationPlanDescriptor.
     * @return pass count, -1 when there is no route.
     */
    public int getPassCount(){
        // -1 marks a missing route, distinct from a real pass count of 0.
        if(route == null) return  -1;
        return  route.getPassCount();
    }

    /**
     * Set the strategy of this route plan.
     *
     * @param s the route strategy.
     */
    public void setStrategy(final RouteStrategy s) {
        this.strategy = s;
    }

    /**
     * Get the strategy of this route plan.
     *
     * @return the route strategy.
     */
    public RouteStrategy getStrategy() {
        return this.strategy;
    }

    /**
     * Add extra objects that associated with this NavigationPlanDescriptor.
     *
     * @param key The extra object key.
     * @param value The value of extra object.
     */
    public void putExtra(@NonNull String key, @NonNull Object value) {
        // Putting an existing key replaces its previous value.
        extras.put(key, value);
    }

    /**
     * Get specific extra objects that associated with this NavigationPlanDescriptor.
     *
     * @param key The key of extra objects data.
     * @return Object extra object.
     */
    public Object getExtra(@NonNull String key) {
        // Returns null for a key that was never put.
        return extras.get(key);
    }


    /*
     * NavigationPlanDescriptor if has routeProxy.
     */
    @Override
    public boolean hasRouteProxy() {
        // True whenever a proxy is attached, even if PROXY_FLAG makes getWayPoints and
        // getRoutePoints ignore it.
        return routeProxy != null;
    }

    /**
     * Set routeProxy to NavigationPlanDescriptor, routeProxy may be null
     */
    @Override
    public void setRouteProxy(RouteProxy routeProxy){
        // The logged flag is true when the proxy is being cleared, not when it is set.
        HWLog.i("hw", "NavigationPlanDescriptor setRouteProxy proxy:" + (routeProxy == null));
        this.routeProxy = routeProxy;
    }

    /**
     * Get NavigationPlanDescriptor's native routedata
     */
    @Override
    public long getNativeHandle() {
        // The returned long is the bare native address of the route's data, read through a
        // NativePointer wrapper.
        return NativePointer.getPtr(new NativePointer(route.getNativeData().getPointer()));
    }

    /**
     * Get NavigationPlanDescriptor's future traffic
     */
    @Override
    public @Nullable
    FutureTrafficDescriptor getFutureTraffic() {

        // A future traffic descriptor needs a route, non-empty tag text and value, and a tag
        // position. If any is missing the result is null; the details are logged only when a route
        // exists.
        if (route == null || TextUtils.isEmpty(route.trafficTagText) || TextUtils.isEmpty(route.trafficTagValue) || route.trafficTagPosition == null){
            if (route != null) {
                HWLog.i("hw", "NavigationPlanDescriptor trafficTag failed:" + route.trafficTagText + " tag:" + route.trafficTagValue + " pos:" + (route.trafficTagPosition == null));
            }
            return null;
        }

        FutureTrafficDescriptor futureTraffic = new FutureTrafficDescriptor();
        futureTraffic.toastInfo = route.trafficTagText;

        // The time placeholder is filled only for tag values "0" and "1", and only when the text
        // contains it. For any other value the text is passed through with the placeholder intact.
        if (("0".equals(route.trafficTagValue) || "1".equals(route.trafficTagValue)) && route.trafficTagText.contains("<future_traffic_tag_expect_time>")){
            // trafficTagExpectTime is read as seconds from now. Text that is missing or unparsable
            // becomes 0, which shows the current time.
            int expectTime = parseIntOr(route.trafficTagExpectTime, 0);
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.SECOND, expectTime);
            // HH is the 24-hour clock, formatted in the device's default time zone. For example,
            // at 14:50 an expect time of "900" renders as "15:05".
            SimpleDateFormat df = new SimpleDateFormat("HH:mm");//设置日期格式
            String expectTimeTagString = df.format(calendar.getTime());
            // String.replace substitutes every occurrence of the placeholder, not just the first.
            futureTraffic.toastInfo = futureTraffic.toastInfo.replace("<future_traffic_tag_expect_time>", expectTimeTagString);
        }
        futureTraffic.tagPosition = route.trafficTagPosition;
        futureTraffic.tagValue = route.trafficTagValue;
        HWLog.i("hw", "trafficTag "+futureTraffic.toString());

        return futureTraffic;
    }

    /**
     * Any parse failure returns defaultValue: null, surrounding spaces, non-digits, or values
     * beyond the int range. For example, "12a" and " 5" both give the default.
     */
    public final int parseIntOr(String number, int defaultValue) {
        try {
            return Integer.valueOf(number);
        } catch (Exception ignore) {
            // ignore.
        }
        return defaultValue;
    }

    /**
     * PassInfo backed by a route leg.
     */
    public static class PassInfo implements RouteSubItems.PassInfo {

        public IRouteLegs.Leg leg;

        public PassInfo(IRouteLegs.Leg leg) {
            this.leg = leg;
        }

        /**
         * the pass index.
         *
         * @return int, -1 when there is no leg.
         */
        @Override
        public int getIndex() {
            // -1 is the no-leg value shared by getIndex, getCoordIndex and getPassId.
            if (leg != null){
                return leg.getIndex();
            }
            return -1;
        }

        /**
         * the pass coord index.
         *
         * @return int, -1 when there is no leg.
         */
        @Override
        public int getCoordIndex() {
            if (leg != null){
                return leg.getCoordIndex();
            }
            return -1;
        }

        /**
         * the pass id.
         *
         * @return int, -1 when there is no leg.
         */
        @Override
        public int getPassId() {
            if (leg != null){
                return leg.getPassId();
            }
            return -1;
        }

        /**
         * whether is end pass.
         *
         * @return boolean
         */
        @Override
        public boolean isEnd() {
            if (leg != null){
                return leg.isEnd();
            }
            // A missing leg is reported as not being the end pass.
            return false;
        }
    }

}
