package g0;

import android.graphics.Bitmap;

import com.didi.common.map.model.LatLng;

/**
 * 地图标记实体类
 * 表示地图上的标注信息。
 */
public class MapMarker {

    // 核心属性
    /** 标记ID */
    public int id;
    /** 标题 */
    public String title;
    /** 摘要内容 */
    public String snippet;

    // 位置和样式
    /** 地理位置 */
    public LatLng position = null;
    /** 图标位图 */
    public Bitmap icon = null;
}
