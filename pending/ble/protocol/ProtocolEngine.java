/*
 * Routes Bluetooth data through a codec chosen by protocol type. decode reads the type from the
 * raw bytes through ProtocolUtils, while encode takes it from the data object. Both then ask
 * getCodec for the matching codec and hand the work to it. getCodec creates codecs on first use
 * and keeps them in the shared static map, so types 1 and 4 each get their own CommonCodec
 * instance. Both entry points return null for null input, for a type with no codec, or when
 * anything thrown is caught and logged.
 */
package ble.protocol;

import android.util.Log;

import codec.ProtocolCodec;
import codec.ProtocolUtils;
import common.CommonCodec;
import impl.TypeThreeCodec;
import impl.TypeTwoCodec;
import logging.ProtocolLog;

import com.didi.bluetooth.protocol.base.BaseBLEData;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能: 提供蓝牙数据的编码/解码服务，按协议类型选择对应的编解码器。
 */
public class ProtocolEngine {

    // 按协议类型缓存的编解码器
    public static Map<Integer, ProtocolCodec> codecs = new HashMap<>();

    /**
     * 解码接口
     * 将字节数据转换为蓝牙数据对象
     * @param wayloadBytes 待解码的字节流
     * @param key 传给编解码器的字符串参数
     * @return 解码后的数据对象，失败时为null
     */
    public static BaseBLEData decode(byte[] wayloadBytes, String key) {
        if (wayloadBytes == null) return null;
        // Catching Throwable turns even errors from type detection or the codec into a logged null
        // result instead of letting them reach the caller.
        try {
            // 1. 识别协议类型
            int type = ProtocolUtils.getProtocolType(wayloadBytes);

            // 2. 获取对应编解码器
            ProtocolCodec codec = getCodec(type);

            // 3. 执行解码
            if (codec != null) {
                // A null codec falls through to the final null, the same result as a caught
                // failure, so a caller sees no difference between an unknown type and a decode
                // error.
                return codec.decode(wayloadBytes, key);
            }
        } catch (Throwable e) {
            // 记录异常并返回null
            ProtocolLog.error("解码异常:" + Log.getStackTraceString(e));
        }
        return null;
    }

    /**
     * 编码接口
     * 将蓝牙数据对象转换为字节数据
     * @param bleData 蓝牙数据对象
     * @param key 传给编解码器的字符串参数
     * @return 编码后的字节数组，失败时为null
     */
    public static byte[] encode(BaseBLEData bleData, String key) {
        if (bleData == null) return null;
        try {
            // 1. 识别协议类型
            int type = bleData.getProtocolType();

            // 2. 获取对应编解码器
            ProtocolCodec codec = getCodec(type);

            // 3. 执行编码
            if (codec != null) {
                // As in decode, an unknown type from getProtocolType skips this call and ends in
                // the null below.
                return codec.encode(bleData, key);
            }
        } catch (Throwable e) {
            ProtocolLog.error("编码异常:" + Log.getStackTraceString(e));
        }
        return null;
    }

    /**
     * 获取编解码器（工厂方法）
     * 根据协议类型返回对应的编解码器实例，未知类型返回null
     * @param type 协议类型
     * @return 编解码器实例
     */
    public static synchronized ProtocolCodec getCodec(int type) {
        // The method is synchronized, so concurrent first calls for one type through this method
        // create and cache a single codec.
        ProtocolCodec codec = codecs.get(type);
        // A type that matches no case leaves codec null and is never stored, so every later call
        // for it runs the switch again and returns null.
        if (codec == null) {
            // 根据不同协议类型创建对应编解码器
            switch (type) {
                case ProtocolType.TYPE_ONE:  // 类型1
                case ProtocolType.TYPE_FOUR: // 类型4
                    codec = new CommonCodec();
                    codecs.put(type, codec);
                    break;
                case ProtocolType.TYPE_TWO: // 类型2
                    codec = new TypeTwoCodec();
                    codecs.put(type, codec);
                    break;
                case ProtocolType.TYPE_THREE: // 类型3
                    codec = new TypeThreeCodec();
                    codecs.put(type, codec);
                    break;
            }
        }
        return codec;
    }
}
