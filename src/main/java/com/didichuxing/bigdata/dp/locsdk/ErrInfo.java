/*
 * Describes the outcome of a location request: an error number and its message, an optional
 * sub-code and sub-message, time spent, provider name, a timestamp and free-form detail. Static
 * constants supply numeric codes and Chinese texts covering permissions, the location switch,
 * network failures, server responses and authorization, which callers place into the mutable
 * fields through the setters. Both constructors leave the text fields null.
 */
package com.didichuxing.bigdata.dp.locsdk;

public class ErrInfo {
    /**
     * Numeric codes grouped by hundreds. Nothing in this class ties a code to a text constant, so
     * callers decide the pairing.
     */
    public static final int errCode0 = 0;
    public static final int errCode1 = 1;
    public static final int errCode2 = 2;
    public static final int errCode4 = 4;
    public static final int errCode101 = 101;
    public static final int errCode102 = 102;
    public static final int errCode103 = 103;
    public static final int errCode104 = 104;
    public static final int errCode105 = 105;
    public static final int errCode106 = 106;
    public static final int errCode107 = 107;
    public static final int errCode108 = 108;
    public static final int errCode201 = 201;
    public static final int errCode202 = 202;
    public static final int errCode301 = 301;
    public static final int errCode302 = 302;
    public static final int errCode303 = 303;
    public static final int errCode304 = 304;
    public static final int errCode305 = 305;
    public static final int errCode306 = 306;
    public static final int errCode1000 = 1000;
    /**
     * Chinese texts about permission, location-switch, hotspot or cell scanning and network
     * states. Several share the same wording: errText16, errText22 and errTextOtherCause match, as
     * do errText14 and errTextNetworkException.
     */
    public static final String errText02 = "后台无定位权限，请授予应用定位相关权限。";
    public static final String errText03 = "无定位权限，请授予应用定位相关权限,并开启定位开关和GPS。";
    public static final String errText04 = "用户已授予应用定位相关权限。";
    public static final String errText06 = "后台已有定位权限。";
    public static final String errText08 = "无定位权限，请授予应用定位相关权限。";
    public static final String errText09 = "无定位权限，请开启定位开关和GPS。";
    public static final String errText10 = "定位开关已开启。";
    public static final String errText11 = "无法获取用于定位的wifi热点或基站信息。";
    public static final String errText12 = "网络连接错误，请检查网络。";
    public static final String errText14 = "网络请求出现异常。";
    public static final String errText16 = "其他原因引起的定位失败。";
    public static final String errText19 = "网络请求队列已满。";
    public static final String errText22 = "其他原因引起的定位失败。";
    public static final String errTextSuccess = "成功。";
    public static final String errTextOtherCause = "其他原因引起的定位失败。";
    public static final String errTextNoLocationInfo = "服务器没有返回位置信息。";
    public static final String errTextNetworkResultException = "网络请求返回结果异常。";
    public static final String errTextNetworkException = "网络请求出现异常。";
    public static final String errTextAppNotAuthorized = "应用没有被授权。";
    public static final String errTextBizNotAuthorized = "业务模块没有被授权。";
    public static final String errTextNetworkCommonError = "网络请求常规错误。";
    /**
     * Two provider labels that callers can pass to setProvider; the field itself accepts any
     * string.
     */
    public static final String didiProvider = "didi";
    public static final String tencentProvider = "tencent";
    /**
     * Free-form extra information, null until setDetail is called.
     */
    public String detail = null;
    /**
     * 错误信息
     */
    public String errMsg = null;
    /**
     * 子错误码
     */
    public int subCode;
    /**
     * Text accompanying subCode, null by default.
     */
    public String subMsg;
    /**
     * Time spent on the request as set by the caller; this class fixes no unit.
     */
    public long costTime;
    public int errNo;
    /**
     * Neither constructor sets provider or timestamp, so they stay null and 0 until their setters
     * run.
     */
    public String provider;
    public long timestamp;

    /**
     * Sets errNo to 0 and errMsg, subMsg and detail to null; subCode, provider and timestamp keep
     * Java defaults.
     */
    public ErrInfo() {
        this.errNo = 0;
        this.errMsg = null;
        this.subMsg = null;

        this.costTime = 0;
        this.detail = null;
    }

    /**
     * Resets the same fields as the no-argument constructor and then applies errNo, so new
     * ErrInfo(102) has errNo 102 and null messages.
     */
    public ErrInfo(int errNo) {
        this.errNo = 0;
        this.errMsg = null;
        this.subMsg = null;

        this.costTime = 0;
        this.detail = null;
        this.errNo = errNo;
    }

    public String getProvider() {
        return provider;
    }

    public String getSubMsg() {
        return subMsg;
    }

    public void setErrNo(int errNo) {
        this.errNo = errNo;
    }

    public int getSubCode() {
        return subCode;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public int getErrNo() {
        return errNo;
    }

    public void setSubMsg(String subMsg) {
        this.subMsg = subMsg;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public long getCostTime() {
        return this.costTime;
    }

    public void setErrMsg(final String errMsg) {
        this.errMsg = errMsg;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return this.detail;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSubCode(final int subCode) {
        this.subCode = subCode;
    }

    /**
     * Only errNo and errMsg are printed, for example {errNo=102, errMsg=null}; sub-code, detail,
     * provider and timing are left out.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("{");
        sb.append("errNo=")
                .append(errNo);
        sb.append(", errMsg=")
                .append(errMsg);
        sb.append('}');
        return sb.toString();
    }
}
