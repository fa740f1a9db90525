package ble.protocol;

/**
 * 功能: 定义协议类型常量，用于识别和区分不同的协议版本。
 */
public class ProtocolType {
    // 协议类型1
    public static final int TYPE_ONE = 1;
    // 协议类型2
    public static final int TYPE_TWO = 2;
    // 协议类型3
    public static final int TYPE_THREE = 3;
    // 协议类型4
    public static final int TYPE_FOUR = 4;
}
