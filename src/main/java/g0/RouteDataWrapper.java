/*
 * Wraps a RouteData and forwards each query to it, but returns null, 0 or false instead of calling
 * through when the wrapped reference is null. The route field is public and can be replaced or
 * cleared at any time. Each method checks it again on every call, so its results follow whichever
 * route is currently set.
 */
package g0;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.RouteTraffic;

import java.util.List;

/**
 * 路线数据包装器
 * 包装路线查询结果数据，提供对路线数据的统一访问接口。
 * 底层数据为null时返回null、0或false。
 */
public class RouteDataWrapper {

    /**
     * 底层路线数据引用
     */
    public RouteData route;

    /**
     * 构造函数
     * 
     * @param route 底层路线数据对象
     */
    public RouteDataWrapper(RouteData route) {
        this.route = route;
    }

    /**
     * 获取路线点列表
     * 
     * @return 路线点列表
     */
    public List<LatLng> getRoutePoints() {
        // A null result here means either no route at all or a route whose own getRoutePoints
        // returned null.
        if (route == null) return null;
        return route.getRoutePoints();
    }

    /**
     * 获取路线ID
     * 
     * @return 路线ID
     */
    public String getRouteId() {
        if (route == null) return null;
        return route.getRouteId();
    }

    /**
     * 获取步骤索引列表
     * 
     * @return 步骤索引列表
     */
    public List<Integer> getStepIndexes() {
        if (route == null) return null;
        return route.getStepIndexes();
    }

    /**
     * 获取路线起点
     * 
     * @return 起点位置
     */
    public LatLng getOrigin() {
        if (route == null) return null;
        return route.getOrigin();
    }

    /**
     * 获取路线目的地
     * 
     * @return 目的地位置
     */
    public LatLng getDestination() {
        if (route == null) return null;
        return route.getDestination();
    }

    /**
     * 获取路线距离
     * 
     * @return 距离
     */
    public int getDistance() {
        // With no route the distance is 0, which callers cannot tell apart from a real route that
        // reports a zero distance.
        if (route == null) return 0;
        return route.getDistance();
    }

    /**
     * 获取预计行驶时间
     * 
     * @return 时间
     */
    public int getTime() {
        if (route == null) return 0;
        return route.getTime();
    }

    /**
     * 获取路线名称
     * 
     * @return 路线名称
     */
    public String getDescription() {
        // getDescription returns the route's name through getRouteName, not
        // RouteData.getDescription. The route's description text comes from getDescriptionText
        // below.
        if (route == null) return null;
        return route.getRouteName();
    }

    public RouteData getRoute() {
        // Returns the wrapped reference itself, which may be null, without the fallbacks the other
        // methods apply.
        return route;
    }

    /**
     * 获取路线描述信息
     * 
     * @return 路线描述文本
     */
    public String getDescriptionText() {
        if (route == null) return null;
        return route.getDescription();
    }

    /**
     * 获取路径点列表
     * 
     * @return 路径点列表
     */
    public List<LatLng> getPathPoints() {
        if (route == null) return null;
        return route.getPathPoints();
    }

    /**
     * 获取沿途道路名称列表
     * 
     * @return 道路名称列表
     */
    public List<String> getRoadNames() {
        if (route == null) return null;
        return route.getRoadNames();
    }

    /**
     * 获取收费信息
     * 
     * @return 是否有收费路段
     */
    public boolean hasTolls() {
        // With no route, this method and isRestricted both report false.
        if (route == null) return false;
        return route.hasTolls();
    }

    /**
     * 获取途经点列表
     * 
     * @return 途经点列表
     */
    public List<WayPoint> getWayPoints() {
        if (route == null) return null;
        return route.getWayPoints();
    }

    /**
     * 获取指定段的通行时间
     * 
     * @param segmentIndex 路段索引
     * @return 通行时间
     */
    public int getDurationAt(int segmentIndex) {
        // segmentIndex is passed through unchecked, so the accepted range is whatever the
        // RouteData implementation allows. With no route, any index gives 0.
        if (route == null) return 0;
        return route.getDurationAt(segmentIndex);
    }

    /**
     * 获取路况分段信息
     * 
     * @return 路况分段数组
     */
    public RouteTraffic.Segment[] getTrafficSegments() {
        if (route == null) return null;
        return route.getTrafficSegments();
    }

    /**
     * 判断路线是否受限
     * 
     * @return 是否受限
     */
    public boolean isRestricted() {
        if (route == null) return false;
        return route.isRestricted();
    }
}
