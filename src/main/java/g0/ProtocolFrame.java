/*
 * Holds one protocol frame: a payload string, error code, frame type, MTU size, device name,
 * sequence number and timestamp. These are public fields, and the getters and setters only read
 * and write them. One constructor fills the fields with defaults and the other fills them from its
 * arguments.
 */
package g0;

public class ProtocolFrame {

    // 帧类型1（默认）
    public static final int TYPE_ONE = 1;
    // 帧类型4
    public static final int TYPE_FOUR = 4;

    /** 数据包负载内容 */
    public String payload;
    /** 状态码 */
    public int errorCode;
    /** 帧类型 */
    public int frameType;

    /** MTUSize */
    public int mtu;

    // 设备名称
    public String deviceName;
    // 消息序列
    public long sequence;
    // 时间戳
    public long timestamp;


    public long getSequence() {
        return sequence;
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getFrameType() {
        return frameType;
    }

    public void setFrameType(int frameType) {
        this.frameType = frameType;
    }

    public int getMtu() {
        return mtu;
    }

    public void setMtu(int mtu) {
        this.mtu = mtu;
    }

    /**
     * 默认构造函数
     */
    public ProtocolFrame() {
        // Defaults are an empty payload, frame type TYPE_ONE (1), MTU 260, error code 0 and
        // sequence 0. The timestamp stays 0 and deviceName stays null through the field defaults.
        payload = "";
        frameType = TYPE_ONE;
        mtu = 260;
        errorCode = 0;
        sequence = 0l;
    }

    /**
     * 全参数构造函数
     * @param payload 数据包负载内容
     * @param frameType 帧类型
     * @param mtu MTU
     * @param errorCode 状态码
     * @param sequence 序列
     * @param timestamp 时间戳
     */
    public ProtocolFrame(String payload, int frameType, int mtu, int errorCode, long sequence, long timestamp) {
        // This constructor takes no device name, so deviceName stays null until setDeviceName is
        // called. Payload and MTU are stored without any checks.
        this.payload = payload;
        this.frameType = frameType;
        this.mtu = mtu;
        this.errorCode = errorCode;
        this.sequence = sequence;
        this.timestamp = timestamp;
    }
}
