/*
 * Base for one provider login: a subclass starts authorization in login, gets platform results in
 * onActivityResult, and reports through onLoginSuccess or onLoginFailed. Those log through
 * ThirdPartyLoginManager and pass the outcome to the listener stored in the listener field.
 */
package com.didi.thirdpartylogin.base;

import android.app.Activity;
import android.content.Intent;

public abstract class AbsThirdPartyLoginBase {

    public String accountKey;

    public String extra;

    /**
     * 回调监听器
     */
    public ThirdPartyLoginListener listener = null;

    public int resultCode;

    //调试日志信息会回调该方法
    public void log(String msg) {
        ThirdPartyLoginManager.log(msg);
    }

    public AbsThirdPartyLoginBase(String accountKey) {
        this.accountKey = accountKey;
    }

    /**
     * 必须实现：第三方唯一标识名称
     *
     * @return 名称
     */
    public abstract String getLoginName();

    /**
     * Defaults to enabled; ThirdPartyLoginManager skips a login whose override returns false when
     * it finds logins or removes disabled ones.
     */
    public boolean isEnabled() {
        return true;
    }

    /**
     * 子类实现的授权实现
     *
     * @param activity 调用activity
     * @param listener 授权结果监听回调
     */
    public abstract void login(Activity activity, ThirdPartyLoginListener listener);

    /**
     * 第三方授权结果回调
     */
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void onLoginSuccess(String accessToken, String openId) {
        log(getLoginName() + "获取成功");
        // Copying the field to a local and then nulling it means each listener is called once: a
        // second success or failure after the first finds no listener and is only logged.
        ThirdPartyLoginListener listener = this.listener;
        if (listener != null) {
            listener.onSuccess(accessToken, openId);
            this.listener = null;
        }
    }

    public void onLoginFailed(Exception e) {
        // A null exception logs only the name and text, and onFailure still receives null.
        log(getLoginName() + "获取失败" + (e == null ? "" : e.toString()));
        ThirdPartyLoginListener listener = this.listener;
        if (listener != null) {
            listener.onFailure(e);
            this.listener = null;
        }
    }

    /**
     * 获取登录的key
     */
    public abstract String getAccountKey();

    /**是否是一键登录*/
    public boolean isOneKeyLogin() {
        return false;
    }

}
