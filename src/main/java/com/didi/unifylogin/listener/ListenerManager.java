/*
 * Keeps process-wide static registries of login callback objects that other code stores here and
 * later reads back. Five callback kinds can have many subscribers. Each of those is held in a
 * ConcurrentLinkedQueue with add, remove and a getter that returns the queue itself. Every other
 * kind holds a single instance in a plain field with a setter and a getter. Nothing here invokes a
 * callback: readers fetch the queue or field and call it themselves. Registrations therefore last
 * for the whole process until they are removed or overwritten.
 */
package com.didi.unifylogin.listener;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 回调事件的管理器
 */
public class ListenerManager {

    /**
     * These are the multi-subscriber queues. ConcurrentLinkedQueue lets threads add and remove
     * while another thread iterates, without ConcurrentModificationException. Its iteration is
     * weakly consistent, so a listener added during a loop may or may not be seen by that loop.
     * The queue keeps duplicates and rejects null elements with a NullPointerException.
     */
    public static ConcurrentLinkedQueue<LoginListeners.LoginListener> loginListeners = new ConcurrentLinkedQueue<>();
    public static ConcurrentLinkedQueue<LoginListeners.LoginJumpListener> loginJumpListeners = new ConcurrentLinkedQueue<>();
    public static ConcurrentLinkedQueue<LoginListeners.LoginOutListener> loginOutListeners = new ConcurrentLinkedQueue<>();
    public static ConcurrentLinkedQueue<LoginListeners.TokenListener> tokenListeners = new ConcurrentLinkedQueue<>();
    public static ConcurrentLinkedQueue<LoginListeners.BizLoginListener> bizLoginListeners = new ConcurrentLinkedQueue<>();

    /**
     * These are the single-slot callbacks. Each holds at most one instance, so a second set call
     * silently replaces the first. Each stays null until it is set. The fields are public and
     * non-final, so code can also assign them directly and bypass the setters.
     */
    public static LoginListeners.WebViewListener webViewListener;                       // WebView
    public static LoginListeners.WhatsAppListener whatsAppListener;
    public static LoginListeners.MultiFactorListener multiFactorListener;               //多因子认证
    public static LoginListeners.CancelAccFinishListener cancelAccFinishListener;       //注销后finish
    public static LoginListeners.PrivacyListener privacyListener;                       //隐私协议
    public static LoginListeners.FaceListener faceListener;                             //人脸验证
    public static LoginListeners.ModifyPasswordListener modifyPasswordListener;         //修改密码
    public static LoginListeners.LoginBaseActivityDelegate loginBaseActivityDelegate;   //Activity接管
    public static LoginListeners.ExtraInfoListener extraInfoListener;                   // 额外信息
    public static LoginListeners.CustomStateFragment customStateFragment;               // 自定义状态切换
    public static LoginListeners.GetParamsListener getParamsListener;                   // 获取SDK 参数
    public static LoginListeners.ModifyEmailListener modifyEmailListener;               // 修改邮箱
    public static LoginListeners.SetCellListener setCellListener;
    public static LoginListeners.VerifyCodeListener verifyCodeListener;
    public static LoginListeners.LoginInterceptor loginInterceptor;                     // 登录拦截
    public static LoginListeners.GuidePermissionsDelegate guidePermissionsDelegate;     // 新手引导权限
    public static LoginListeners.GlobalizationListener globalizationListener;           // 国际化回调
    public static LoginListeners.LocationListener locationListener;                     // 定位回调
    public static LoginListeners.LoadingViewListener loadingViewListener;               // loading view

    /**
     * Overwrites any previous WebViewListener. Passing null clears the slot, after which
     * getWebViewListener returns null.
     */
    public static void setWebViewListener(LoginListeners.WebViewListener webViewListener) {
        ListenerManager.webViewListener = webViewListener;
    }

    public static void setWhatsAppListener(LoginListeners.WhatsAppListener whatsAppListener) {
        ListenerManager.whatsAppListener = whatsAppListener;
    }

    /**
     * Removes one element equal to the argument, compared by equals. If the same listener was
     * added twice, one copy stays registered. Removing a listener that is absent leaves the queue
     * unchanged.
     */
    public static void removeBizLoginListener(LoginListeners.BizLoginListener bizLoginListener) {
        bizLoginListeners.remove(bizLoginListener);
    }

    public static void removeLoginListener(LoginListeners.LoginListener loginListener) {
        loginListeners.remove(loginListener);
    }

    public static LoginListeners.WhatsAppListener getWhatsAppListener() {
        return whatsAppListener;
    }

    public static void setMultiFactorListener(LoginListeners.MultiFactorListener multiFactorListener) {
        ListenerManager.multiFactorListener = multiFactorListener;
    }

    /**
     * Returns null until setCancelAccFinishListener has run, so readers must check before calling
     * it.
     */
    public static LoginListeners.CancelAccFinishListener getCancelAccFinishListener() {
        return cancelAccFinishListener;
    }

    public static LoginListeners.PrivacyListener getPrivacyListener() {
        return privacyListener;
    }

    /**
     * Returns the live queue, not a copy. Callers iterating it see later adds and removes, and
     * they can change the registry through it.
     */
    public static ConcurrentLinkedQueue<LoginListeners.BizLoginListener> getBizLoginListeners() {
        return bizLoginListeners;
    }

    public static LoginListeners.FaceListener getFaceListener() {
        return faceListener;
    }

    public static LoginListeners.ModifyPasswordListener getModifyPasswordListener() {
        return modifyPasswordListener;
    }

    public static LoginListeners.LoginBaseActivityDelegate getLoginBaseActivityDelegate() {
        return loginBaseActivityDelegate;
    }

    public static void setExtraInfoListener(LoginListeners.ExtraInfoListener extraInfoListener) {
        ListenerManager.extraInfoListener = extraInfoListener;
    }

    /**
     * Follows the same single-removal rule as the other remove methods: one matching entry is
     * dropped per call.
     */
    public static void removeLoginOutListener(LoginListeners.LoginOutListener loginOutListener) {
        loginOutListeners.remove(loginOutListener);
    }

    public static LoginListeners.CustomStateFragment getCustomStateFragment() {
        return customStateFragment;
    }

    public static LoginListeners.GetParamsListener getGetParamsListener() {
        return getParamsListener;
    }

    public static void setCancelAccFinishListener(LoginListeners.CancelAccFinishListener cancelAccFinishListener) {
        ListenerManager.cancelAccFinishListener = cancelAccFinishListener;
    }

    public static void setGlobalizationListener(LoginListeners.GlobalizationListener globalizationListener) {
        ListenerManager.globalizationListener = globalizationListener;
    }

    /**
     * There is no duplicate check. For example, adding the same listener twice stores two entries,
     * one removeLoginJumpListener call then leaves one, and iteration still yields it once. A null
     * argument throws NullPointerException from the queue.
     */
    public static void addLoginJumpListener(LoginListeners.LoginJumpListener loginJumpListener) {
        loginJumpListeners.add(loginJumpListener);
    }

    /**
     * Follows the same rules as the other add methods: duplicates are kept and null throws. Order
     * of addition is the order iteration returns.
     */
    public static void addLoginListener(LoginListeners.LoginListener loginListener) {
        loginListeners.add(loginListener);
    }

    public static void setVerifyCodeListener(LoginListeners.VerifyCodeListener verifyCodeListener) {
        ListenerManager.verifyCodeListener = verifyCodeListener;
    }

    public static LoginListeners.LocationListener getLocationListener() {
        return locationListener;
    }

    public static LoginListeners.ModifyEmailListener getModifyEmailListener() {
        return modifyEmailListener;
    }

    public static void setGetParamsListener(LoginListeners.GetParamsListener getParamsListener) {
        ListenerManager.getParamsListener = getParamsListener;
    }

    /**
     * Hands out the shared queue. Readers should iterate it rather than poll it, because poll
     * would remove the head listener for every later reader.
     */
    public static ConcurrentLinkedQueue<LoginListeners.LoginListener> getLoginListeners() {
        return loginListeners;
    }

    public static void setModifyEmailListener(LoginListeners.ModifyEmailListener modifyEmailListener) {
        ListenerManager.modifyEmailListener = modifyEmailListener;
    }

    public static ConcurrentLinkedQueue<LoginListeners.LoginOutListener> getLoginOutListeners() {
        return loginOutListeners;
    }

    public static LoginListeners.SetCellListener getSetCellListener() {
        return setCellListener;
    }

    public static ConcurrentLinkedQueue<LoginListeners.TokenListener> getTokenListeners() {
        return tokenListeners;
    }

    public static LoginListeners.VerifyCodeListener getVerifyCodeListener() {
        return verifyCodeListener;
    }

    /**
     * Returns null when no interceptor has been set, so a caller must check before using it.
     */
    public static LoginListeners.LoginInterceptor getLoginInterceptor() {
        return loginInterceptor;
    }

    public static void setPrivacyListener(LoginListeners.PrivacyListener privacyListener) {
        ListenerManager.privacyListener = privacyListener;
    }

    public static LoginListeners.GlobalizationListener getGlobalizationListener() {
        return globalizationListener;
    }

    /**
     * Only one interceptor is held. Setting a new one drops the previous one instead of chaining
     * them, and passing null removes interception entirely.
     */
    public static void setLoginInterceptor(LoginListeners.LoginInterceptor loginInterceptor) {
        ListenerManager.loginInterceptor = loginInterceptor;
    }

    public static void setLoginBaseActivityDelegate(LoginListeners.LoginBaseActivityDelegate loginBaseActivityDelegate) {
        ListenerManager.loginBaseActivityDelegate = loginBaseActivityDelegate;
    }

    /**
     * Biz login listeners follow the same add rules as the other queues: duplicates are kept and
     * null throws.
     */
    public static void addBizLoginListener(LoginListeners.BizLoginListener bizLoginListener) {
        bizLoginListeners.add(bizLoginListener);
    }

    public static void addLoginOutListener(LoginListeners.LoginOutListener loginOutListener) {
        loginOutListeners.add(loginOutListener);
    }

    public static void setLocationListener(LoginListeners.LocationListener locationListener) {
        ListenerManager.locationListener = locationListener;
    }

    public static void setSetCellListener(LoginListeners.SetCellListener setCellListener) {
        ListenerManager.setCellListener = setCellListener;
    }

    public static void setLoadingViewListener(LoginListeners.LoadingViewListener loadingViewListener) {
        ListenerManager.loadingViewListener = loadingViewListener;
    }

    /**
     * Returns null until setMultiFactorListener runs, or after it is called with null.
     */
    public static LoginListeners.MultiFactorListener getMultiFactorListener() {
        return multiFactorListener;
    }

    public static void setCustomStateFragment(LoginListeners.CustomStateFragment customStateFragment) {
        ListenerManager.customStateFragment = customStateFragment;
    }

    public static LoginListeners.ExtraInfoListener getExtraInfoListener() {
        return extraInfoListener;
    }

    public static LoginListeners.WebViewListener getWebViewListener() {
        return webViewListener;
    }

    public static void setFaceListener(LoginListeners.FaceListener faceListener) {
        ListenerManager.faceListener = faceListener;
    }

    public static LoginListeners.GuidePermissionsDelegate getGuidePermissionsDelegate() {
        return guidePermissionsDelegate;
    }

    /**
     * Removes one entry matching by equals and returns quietly when the listener is absent. A
     * listener added twice needs two calls to be fully gone.
     */
    public static void removeTokenListener(LoginListeners.TokenListener tokenListener) {
        tokenListeners.remove(tokenListener);
    }

    public static void setGuidePermissionsDelegate(LoginListeners.GuidePermissionsDelegate guidePermissionsDelegate) {
        ListenerManager.guidePermissionsDelegate = guidePermissionsDelegate;
    }

    /**
     * A listener added here stays registered until removeTokenListener removes each copy.
     */
    public static void addTokenListener(LoginListeners.TokenListener tokenListener) {
        tokenListeners.add(tokenListener);
    }

    /**
     * Returns the live queue, as the other queue getters do, so modifications through it affect
     * every reader.
     */
    public static ConcurrentLinkedQueue<LoginListeners.LoginJumpListener> getLoginJumpListeners() {
        return loginJumpListeners;
    }

    public static void setModifyPasswordListener(LoginListeners.ModifyPasswordListener modifyPasswordListener) {
        ListenerManager.modifyPasswordListener = modifyPasswordListener;
    }

    /**
     * Drops only the first matching entry; later duplicates stay in the queue.
     */
    public static void removeLoginJumpListener(LoginListeners.LoginJumpListener loginJumpListener) {
        loginJumpListeners.remove(loginJumpListener);
    }

    /**
     * Returns null until setLoadingViewListener runs, so callers must handle the absent case.
     */
    public static LoginListeners.LoadingViewListener getLoadingViewListener() {
        return loadingViewListener;
    }
}
