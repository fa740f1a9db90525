/*
 * Callbacks for a login attempt; AbsThirdPartyLoginBase calls onSuccess with the token and id, or
 * onFailure, and then drops the listener.
 */
package com.didi.thirdpartylogin.base;

import com.didi.thirdpartylogin.base.model.ThirdPartyLoginResp;

public interface ThirdPartyLoginListener {

    public void onResponse(ThirdPartyLoginResp response);
    /**
     * 成功回调
     */
    void onSuccess(String code, String openId);

    /**
     * 异常回调
     */
    void onFailure(Exception e);

}
