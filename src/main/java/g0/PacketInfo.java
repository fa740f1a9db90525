/*
 * Holds a packet's payload string, status code and mode as public fields, and its getters and
 * setters only read and write those fields.
 */
package g0;

/**
 * 数据包信息类
 * 包含负载数据、状态码和模式等属性。
 */
public class PacketInfo {

    /**
     * 模式4
     */
    public static final int TYPE_FOUR = 4;
    /**
     * 模式3（默认模式）
     */
    public static final int TYPE_THREE = 3;


    /** 数据包负载内容 */
    public String payload;
    /** 状态码 */
    public int code;
    /** 模式标识 */
    public int mode;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * 默认构造函数
     */
    public PacketInfo() {
        // The no-argument constructor starts with an empty payload and mode TYPE_THREE (3), and
        // leaves code at the int default 0.
        payload = "";
        mode = TYPE_THREE;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * 全参数构造函数
     * 
     * @param payload 数据包负载内容
     * @param code 状态码
     * @param mode 模式标识
     */
    public PacketInfo(String payload, int code, int mode) {
        // Unlike the default constructor, this stores payload as given, so a null argument leaves
        // payload null.
        this.payload = payload;
        this.code = code;
        this.mode = mode;
    }
}
