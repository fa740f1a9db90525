package g0;

import com.didi.common.map.model.LatLng;

/**
 * 途经点信息类
 */
public class WayPoint {


    /** 点坐标 */
    public LatLng point = null;

    /** 通行时间 */
    public int duration = 0;

    /**
     * 分段索引
     * -1表示不属于任何段
     */
    public int segmentIndex = -1;
    
}
