/*
 * Key strings for voice parameters, plus integer codes that choose the microphone recording mode.
 */
package voice.params;

public class VoiceParams {

    /** app_param 集合 **/
    public static final String APP_PARAM = "app_param";
    /** 订单号 **/
    public static final String ORDER_ID = "order_id";
    /** 元数据类型 **/
    public static final String XTYPE="xtype";
    /** VAD 的配置 **/
    public static final  String VAD_CONFIG = "vadConfig";
    /**
     * Value 0 is kept apart from the looping mode (1) and the preemptive mode (2) defined below.
     */
    public static final int TYPE_DEFAULT = 0;
    /** 麦克风设置是普通的循环录音 **/
    public static final int TYPE_A = 1;
    /** 麦克风设置是抢占式的录音 **/
    public static final int TYPE_B = 2;
    /** 采样率 **/
    public static final  String SAMPLE="sample";
    public static final  String PARAM_11="param_11";
    /** 网址 */
    public static final String URL = "url";
    public static final String PID = "pid";
    /**
     * 判断是否用了咪头
     */
    public static final String USE_MIC = "useMic";
    public static final String TYPE = "type";

}
