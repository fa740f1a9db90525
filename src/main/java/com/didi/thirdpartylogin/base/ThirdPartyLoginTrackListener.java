/*
 * Receives tracking output: onTrackError from reportError, and onTrack then onTrackParams from
 * ThirdPartyLoginManager.track on a background thread.
 */
package com.didi.thirdpartylogin.base;

import java.util.Map;

public interface ThirdPartyLoginTrackListener {
    //错误追踪
    void onTrackError(String errorMsg, AbsThirdPartyLoginBase login);

    void onTrack(final AbsThirdPartyLoginBase loginBase, final String eventName, final String eventValue, final Map<String, Object> params);

    void onTrackParams(final AbsThirdPartyLoginBase loginBase, final String eventName, final Map<String, Object> params);
}
