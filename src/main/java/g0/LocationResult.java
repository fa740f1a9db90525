package g0;

/**
 * 定位结果数据类
 * 封装定位结果的信息，包括位置坐标、精度、速度和时间戳等。
 */
public class LocationResult {

    // 位置信息
    /** 纬度 */
    public double latitude = 0.0;
    /** 经度 */
    public double longitude = 0.0;
    public double tollCost = 0.0;

    public int stepCount = 0;

    // 精度信息
    /** 定位精度，默认-1 */
    public float accuracy = -1;
    /** 速度 */
    public float speed = 0;

    /** 时间戳 */
    public long timestamp = 0;

    // 定位源和状态
    /** 定位来源描述 */
    public String source = "";
    /** 定位有效性标志 */
    public boolean valid = false;
    /**
     * Defaults to 0. A new instance also has valid false and accuracy -1 until filled.
     */
    public long elapsedTime = 0;
}
