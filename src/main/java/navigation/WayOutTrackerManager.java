/*
 * Measures how long a rerouting request takes to be answered and reports that delay as an Omega
 * analytics event. onTrigger must run before reportRouteResult. Otherwise triggerTime keeps its
 * previous value, or 0 the first time, and diffTime is measured from that value.
 */
package navigation;

import com.didi.hawaii.utils.HWSystem;
import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;

import tracking.EventDesc;

public class WayOutTrackerManager {
    public static final String TAG = "WayOutTrackerManager";

    @EventDesc(desc = "弱网条件下收到偏航请求回复")
    public static final String DRAW_ROUTE_EVENT = "pub_map_navi_yaw_drawroute_bt";

    public long triggerTime;
    public long receiveTime;
    public long diffTime;
    public int index;

    /**
     * Stores the start time and route index that the next reportRouteResult will report.
     */
    public void onTrigger(int routeIndex) {
        triggerTime = HWSystem.currentTime();
        this.index = routeIndex;
    }

    /**
     * Stamps the reply time and computes diffTime before tracking, so trackResult sends the new
     * values.
     */
    public void reportRouteResult(String routeId, boolean success, String error) {
        receiveTime = HWSystem.currentTime();
        diffTime = receiveTime - triggerTime;
        trackResult(routeId, success, error);
    }

    /**
     * route_id：路线id
     * result：是否返回,1为返回，0为未返回
     * code： 详细错误码
     * index: 当前路线索引值
     * trigger_time: 发起重算的时间
     * receive_time: 收到偏航重算返回的时间
     * diff_time: 从发起重算到接收回复的时间差
     */
    public final void trackResult(String routeId, boolean success, String code) {
        // The map keys sent are idx and routid, and result is 1 on success and 0 otherwise. A null
        // code is still put into the map as is.
        HashMap<String, Object> params = new HashMap<>();
        params.put("idx", index);
        params.put("routid", routeId);
        params.put("trigger_time", triggerTime);
        params.put("receive_time", receiveTime);
        params.put("diff_time", diffTime);
        params.put("result", success ? 1 : 0);
        params.put("code", code);
        Omega.trackEvent(DRAW_ROUTE_EVENT, params);
    }

}
