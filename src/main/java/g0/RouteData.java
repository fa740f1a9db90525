package g0;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.RouteTraffic;

import java.util.List;

/**
 * 路线数据接口
 * 定义路线查询结果的数据结构
 */
public interface RouteData {
    /**
     * 获取路线ID
     */
    String getRouteId();

    /**
     * 获取路线名称
     */
    String getRouteName();

    /**
     * 获取路线点列表
     */
    List<LatLng> getRoutePoints();

    /**
     * 获取路径点列表
     */
    List<LatLng> getPathPoints();

    /**
     * 获取道路名称列表
     */
    List<String> getRoadNames();

    /**
     * 获取路况分段数组
     */
    RouteTraffic.Segment[] getTrafficSegments();

    /**
     * 获取步骤索引列表
     */
    List<Integer> getStepIndexes();

    /**
     * 获取出发点
     */
    LatLng getOrigin();

    /**
     * 获取目的地
     */
    LatLng getDestination();

    /**
     * 获取路线描述
     */
    String getDescription();

    /**
     * 获取路线总距离
     */
    int getDistance();

    /**
     * 获取路线总耗时
     */
    int getTime();

    /**
     * 获取指定环节的耗时
     */
    int getDurationAt(int segmentIndex);

    /**
     * 是否收费
     */
    boolean hasTolls();

    /**
     * 是否限行
     */
    boolean isRestricted();

    /**
     * 获取途经点
     */
    List<WayPoint> getWayPoints();
}
