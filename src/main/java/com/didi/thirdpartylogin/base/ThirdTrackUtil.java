/*
 * Builds one tracking event: set an id and an optional value, add parameters with chained param
 * calls, then call track to send them to ThirdPartyLoginManager.track.
 */
package com.didi.thirdpartylogin.base;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计工具类
 */
public class ThirdTrackUtil {

    public String eventId;
    public String value;
    public Map<String, Object> params;

    public ThirdTrackUtil(String eventId) {
        this.eventId = eventId;
        params = new HashMap<>();
    }

    public ThirdTrackUtil(String eventId, String value) {
        this.eventId = eventId;
        this.value = value;
        params = new HashMap<>();
    }

    /**
     * 添加统计参数，key为空或value为null时忽略
     */
    public ThirdTrackUtil param(String key, Object value) {
        if (params != null && !TextUtils.isEmpty(key) && value != null) {
            params.put(key, value);
        }
        return this;
    }

    public void track(AbsThirdPartyLoginBase loginBase) {
        // The same params map is passed on as it is, and the event is dropped silently if no track
        // listener is set, the login is null or the id is empty.
        ThirdPartyLoginManager.track(loginBase, eventId, value, params);
    }
}
