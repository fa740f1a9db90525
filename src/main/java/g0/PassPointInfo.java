/*
 * Describes one point tied to an order. It records whether the point is an origin, a destination
 * or neither, and whether it is a pass or avoid point. It also holds coordinates both as separate
 * doubles and as a LatLng, an optional circle index and radius, and an address name. The fields
 * are public, and the getters and setters only read and write them. equals and hashCode compare
 * points by field values rather than by identity.
 */
package g0;

import com.didi.common.map.model.LatLng;

import java.util.Objects;

/**
 * 途经点信息类
 */
public class PassPointInfo {

    // OD点类型常量
    /** 非OD点（途径点） */
    public static final int OD_TYPE_NONE = 0;
    /** 起点（Origin） */
    public static final int OD_TYPE_ORIGIN = 1;
    /** 终点（Destination） */
    public static final int OD_TYPE_DESTINATION = 2;

    // 点类型常量
    /** 经过点 */
    public static final int POINT_TYPE_PASS = 1;
    /** 避让点 */
    public static final int POINT_TYPE_AVOID = 2;
    /** 无效类型 */
    public static final int INVALID_TYPE = -1;
    /** 无点类型 */
    public static final int POINT_TYPE_NONE = 0;


    // 订单信息
    /** 所属订单ID */
    public long orderId;
    /** OD点类型（起点/终点/非OD点） */
    public int odType;
    /** 点类型（经过点/避让点） */
    public int pointType;
    /** 纬度 */
    public double lat;
    /** 经度 */
    public double lng;
    /** 点坐标 */
    public LatLng pointLatLng;

    // 圆形区域相关属性
    /** 圆形区域索引 */
    public int circleIndex = -1;
    /** 圆形区域半径 */
    public float circleRadius = 0;

    /** 点地址名称 */
    public String pointAddressName;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getOdType() {
        return odType;
    }

    public void setOdType(int odType) {
        this.odType = odType;
    }

    public int getPointType() {
        return pointType;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }

    /**
     * lat and lng are stored apart from pointLatLng, and the coordinate setters never touch it, so
     * the two forms of the position can hold different values.
     */
    public double getLatitude() {
        return lat;
    }

    public void setLatitude(double lat) {
        this.lat = lat;
    }

    public double getLongitude() {
        return lng;
    }

    public void setLongitude(double lng) {
        this.lng = lng;
    }

    public LatLng getPoint() {
        return pointLatLng;
    }

    public void setPoint(LatLng pointLatLng) {
        this.pointLatLng = pointLatLng;
    }

    /**
     * circleIndex starts at -1 and circleRadius at 0 until they are set.
     */
    public int getCircleIndex() {
        return circleIndex;
    }

    public void setCircleIndex(int circleIndex) {
        this.circleIndex = circleIndex;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public String getPointAddressName() {
        return pointAddressName;
    }

    public void setPointAddressName(String pointAddressName) {
        this.pointAddressName = pointAddressName;
    }
    

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain PassPointInfo, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        PassPointInfo that = (PassPointInfo) o;
        // Double.compare and Float.compare treat two NaN values as equal and tell 0.0 from -0.0,
        // unlike ==. This matches the boxed Double and Float hash codes used by Objects.hash
        // below.
        return orderId == that.orderId &&
                odType == that.odType &&
                pointType == that.pointType &&
                Double.compare(that.lat, lat) == 0 &&
                Double.compare(that.lng, lng) == 0 &&
                circleIndex == that.circleIndex &&
                Float.compare(that.circleRadius, circleRadius) == 0 &&
                Objects.equals(pointAddressName, that.pointAddressName) &&
                Objects.equals(pointLatLng, that.pointLatLng);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal points get equal hash codes.
        // Changing any of these fields after the object is put in a hash set or map leaves it
        // filed under its old hash.
        return Objects.hash(orderId, odType, pointType, lat, lng, circleIndex,
                circleRadius, pointAddressName, pointLatLng);
    }

    @Override
    public String toString() {
        // The text leaves out pointLatLng, although equals compares it, so two points that print
        // the same can still be unequal. The label string also differs from the class name.
        return "DidiPassPointInfo{" +
                "orderId=" + orderId +
                ", odType=" + odType +
                ", pointType=" + pointType +
                ", lat=" + lat +
                ", lng=" + lng +
                ", circleIndex=" + circleIndex +
                ", circleRadius=" + circleRadius +
                ", pointAddressName='" + pointAddressName + '\'' +
                '}';
    }

}
