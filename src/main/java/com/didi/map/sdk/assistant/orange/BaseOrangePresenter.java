/*
 * Base presenter for a voice assistant entry on one page. onCreate builds the permission checker
 * and cache and copies the callback, config and container from Params. It then either initializes
 * the assistant and reports its readiness, or sets status 400 when voice assist is not allowed.
 * Status changes go through updateStatus to the bound StatusListener and the AssistantCallback,
 * while the settings broadcast receiver and the EventBus account subscriber re-run enable/disable
 * and refreshAccount. The resolveStatusBy helpers turn PermissionStatus readings into an exeStatus
 * of 0, 1 or 2, and onDestroy releases what onCreate registered.
 */
package com.didi.map.sdk.assistant.orange;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.map.sdk.assistant.R;
import com.didi.map.sdk.assistant.business.VoiceManager;
import com.didi.map.sdk.assistant.nav.ActionExecResult;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.orange.sug.FloatOrangeView;
import com.didi.map.setting.sdk.SettingSdk;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.lang.ref.WeakReference;

import account.AccountManager;
import cache.OrangeCache;
import config.OrangeConfig;
import config.OrangeInfo;
import event.AccountEvent;
import log.Logger;
import permission.PermissionStatus;
import permission.StatusReporter;
import repository.AssistantRepository;
import repository.EntryEvent;
import n5.PermissionChecker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Presenter的基类
 */
public abstract class BaseOrangePresenter implements OrangePresenter {

    public static final String OLD_MAN_CLIENT = "OldManClient";
    public static final String DRIVER_CLIENT = "DriverClient";
    public static final String DIDI_CLIENT = "DidiClient";
    public static final String DOLPHIN_CLIENT = "DolphinClient";
    public static final String TAXI_DIDI_CLIENT = "TaxiDidiClient";

    /**
     * Used for every repository, permission and broadcast lookup; attachKeyboardView only proceeds
     * when it is an Activity.
     */
    public Context context;
    //当前语音状态
    public int status = -1;
    //是否初始化完毕
    public boolean isInit = false;

    /**
     * In this class both flags are read only by logDebug's state snapshot and are never changed
     * here.
     */
    public boolean paused = false;
    public boolean hidden = false;

    /**
     * Created in onCreate, so it stays null until onCreate runs with non-null params; the same
     * holds for cache.
     */
    public PermissionChecker dataStore;
    public OrangeCache cache;
    /**
     * Null until onCreate; getCurrentLatlng, updateStatus and onRequestPermissionsResult each
     * check it before use.
     */
    public AssistantCallback assistantCallback;

    public OrangeInfo info;
    /**
     * Bound to the main looper; onDestroy passes a null token to drop every pending callback and
     * message on it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Held weakly so the presenter does not keep the fragment alive; stays null when the
     * two-argument constructor is used.
     */
    public WeakReference<Fragment> fragmentRef;
    /**
     * 状态监听回调
     */
    public StatusListener statusListener;

    public RpcPoiBaseInfo poiInfo;
    public RpcPoiBaseInfo lastPoiInfo;
    //用于记录传入进来的View
    public ViewGroup container;
    public OrangeConfig config;
    //当前页面的名字
    public String currentPageName;

    public BaseOrangePresenter(Context context, String pageName) {
        this(context, pageName, null);
    }

    /**
     * logDebug calls the abstract getLogTag here, before any subclass constructor body or field
     * initializer has run, so a subclass's getLogTag must not depend on its own instance fields.
     */
    public BaseOrangePresenter(Context context, String pageName, @Nullable Fragment fragment) {
        logDebug("*****init start**** fragment=" + fragment);
        this.context = context;
        this.currentPageName = pageName;
        if (fragment != null) {
            fragmentRef = new WeakReference<>(fragment);
        }
        logDebug("*****init end****");
    }

    /**
     * 上报事件中使用的用户标记，为空时使用用户uid
     */
    public String getOldManTag() {
        // Returning empty makes reportStatus use the account uid as the event name; a non-empty
        // override replaces it.
        return "";
    }

    /**
     * Gates initialization in onCreate and is asked again by settingReceiver whenever the
     * voice_assist setting changes; the base allows it unconditionally.
     */
    public boolean isAllowVoiceAssist(Context context) {
        return true;
    }

    @Override
    public void resetVoiceAssist() {
        VoiceManager.getInstance().setState(2);
    }

    /**
     * 上报事件中使用的客户端标记，为空时使用用户手机号
     */
    public String getClientTag() {
        // Returning empty makes reportStatus use the account phone as the event label; a non-empty
        // override replaces it.
        return "";
    }

    @Override
    public boolean isInitialized() {
        return isInit;
    }

    @CallSuper
    @Override
    public void onCreate(Params params) {
        logDebug("onCreate params=" + params);
        // With null params nothing is created or registered, so dataStore, cache and the callback
        // stay null and neither the receiver nor the EventBus subscriber is set up.
        if (params == null) {
            logDebug("ERROR! YOU MUST INPUT PARAMS WHEN ONCREATE!");
            return;
        }
        dataStore = new PermissionChecker(context);
        cache = new OrangeCache();

        this.assistantCallback = params.getAssistantCallback();
        this.config = params.getConfig();
        this.container = params.getContainer();

        if (isAllowVoiceAssist(context)) {
            // 配置打开，初始化相关 service
            initAssistant();
            // initAssistant runs before this readiness check, and onInitFinished is called in both
            // readiness branches, so an allowed presenter reports its status once here whether or
            // not it is ready.
            boolean isArmReady = AssistantRepository.getInstance(context).isReady(context);
            if (isArmReady) {
                onInitFinished(true);
            } else {
                onInitFinished(false);
                // When not ready a download is started; its callback refreshes repository status
                // only if isInit is true by then, and this class never sets isInit itself, so
                // without a subclass setting it the refresh is skipped.
                VoiceManager.getInstance().checkOrDownload(context, new Runnable() {
                    @Override
                    public void run() {
                        //这里需要检查下isInit
                        if (!isInit) {
                            logDebug("download ok but isInit is false");
                            return;
                        }
                        AssistantRepository.getInstance(context).refreshStatus();
                    }
                });
            }
        } else {
            // 400 is also one of the four states that make canResumeAssistant return false.
            updateStatus(400);
        }

        // 监听语音相关设置
        LocalBroadcastManager.getInstance(context).registerReceiver(settingReceiver,
                new IntentFilter("android.intent.action.SettingDirectionReceiver"));

        // The isRegistered guard keeps a repeated onCreate from registering this subscriber twice,
        // which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Returns null when onCreate has not supplied a callback.
     */
    public Latlng getCurrentLatlng() {
        if (assistantCallback != null) {
            return assistantCallback.getLatlng();
        }
        return null;
    }

    /**
     * Invoked by onAssistantAccountEvent for each non-null AccountEvent.
     */
    public abstract void refreshAccount();

    /**
     * Used by both log methods, including the calls made from the constructor.
     */
    public abstract String getLogTag();

    public abstract String getAssistantType();

    /**
     * Called from onCreate only when isAllowVoiceAssist is true, before the readiness check.
     */
    public abstract void initAssistant();

    /**
     * Called by settingReceiver when the voice_assist setting is allowed; disableAssistant is
     * called when it is not.
     */
    public abstract void enableAssistant();

    public abstract void disableAssistant();

    @Override
    public boolean attachKeyboardView(Bundle savedInstanceState) {
        // Needs an Activity that is still alive, because the icon is added to its window's content
        // frame.
        if (!(context instanceof Activity)) {
            logDebug("attachKeyboardView for mContext is not activity ");
            return false;
        }
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            logDebug("attachKeyboardView for mContext is activity is finished");
            return false;
        }

        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        if (rootView == null) {
            logDebug("attachKeyboardView for rootView is null");
            return false;
        }
        ViewGroup contentView = rootView.findViewById(android.R.id.content);
        logDebug("attachKeyboardView for contentView  is null");
        if (contentView == null) {
            return false;
        }
        // Removing an earlier view with the same id keeps a single floating icon in the content
        // frame when this is called again.
        View hasView = contentView.findViewById(R.id.ddvoice_orange_icon_on_keyboard_id);
        if (hasView != null) {
            logDebug("attachKeyboardView has already attach");
            contentView.removeView(hasView);
        }
        // The icon starts invisible, full width with wrapped height, at getGravity, which is top
        // unless overridden; this method never makes it visible.
        FloatOrangeView iconView = createFloatView(savedInstanceState);
        iconView.setVisibility(View.INVISIBLE);
        iconView.setId(R.id.ddvoice_orange_icon_on_keyboard_id);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = getGravity();
        contentView.addView(iconView, layoutParams);
        // Only KeyboardAttachable presenters bind the new icon as status listener, which also
        // calls bindPresenter on it; other presenters keep their current listener.
        if (this instanceof KeyboardAttachable) {
            setStatusListener(iconView);
        }
        return true;
    }

    /**
     * 子类可重写以创建不同的悬浮View
     */
    public FloatOrangeView createFloatView(Bundle savedInstanceState) {
        return new FloatOrangeView(context, savedInstanceState);
    }

    /**
     * 根据登录状态设置执行结果
     */
    public void resolveStatusByLogin(ActionExecResult status) {
        // Reading -1 gives 2 and 255 gives 1 before login is looked at; for example, result 7 with
        // a valid login gives 0 and with an invalid one gives 2.
        PermissionStatus permissionStatus = new PermissionStatus(context);
        int result = permissionStatus.getResult();

        if (result == -1) {
            status.exeStatus = 2;
        } else if (result == 255) {
            status.exeStatus = 1;
        } else if (permissionStatus.isLoginValid()) {
            status.exeStatus = 0;
        } else {
            status.exeStatus = 2;
        }
    }

    //授权回调
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1004 and only the first entry are checked; an empty permissions array
        // does nothing, and grantResults must hold an entry whenever permissions does.
        if (assistantCallback != null && requestCode == 1004) {
            if (permissions.length > 0) {
                if ("android.permission.RECORD_AUDIO".equalsIgnoreCase(permissions[0])
                        && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    assistantCallback.onRecordDenied();
                }
            }
        }
    }

    /**
     * 上报入口事件
     */
    public void reportEntryEvent() {
        if (context != null) {
            // Skipped when context is null.
            StatusReporter.getInstance(context).report(4, 1);
        }
    }

    /**
     * 处理录音权限
     */
    public void resolveStatusByRecord(ActionExecResult status) {
        // Same mapping as resolveStatusByLogin, except that the final step checks the record-audio
        // grant.
        PermissionStatus permissionStatus = new PermissionStatus(context);
        int result = permissionStatus.getResult();

        if (result == -1) {
            status.exeStatus = 2;
        } else if (result == 255) {
            status.exeStatus = 1;
        } else if (permissionStatus.isRecordGranted()) {
            status.exeStatus = 0;
        } else {
            status.exeStatus = 2;
        }
    }

    @CallSuper
    @Override
    public void onShow() {
        // The base only logs; the CallSuper annotation requires overrides to still call it, and
        // the same applies to onHide, onPause and onResume.
        logDebug("onShow");
    }

    public boolean canResumeAssistant() {
        logDebug("canResumeAssistant");
        // Any of these four states blocks resuming; every other value, including the initial -1,
        // allows it.
        if (status == 400 || status == 200 || status == 300 || status == 500) {
            logWarning("can not resume assistant for current state is " + status);
            return false;
        }
        return true;
    }

    @Nullable
    public Fragment getFragment() {
        // Null both when no fragment was given and when the referenced fragment has been
        // collected.
        if (fragmentRef != null) {
            return fragmentRef.get();
        }
        return null;
    }

    public int getPresenterType() {
        // The base type is 1; subclasses may override it.
        return 1;
    }

    /**
     * 处理定位权限
     */
    public void resolveStatusByLocation(ActionExecResult status) {
        // Unlike the single-value resolvers, this compares current with expected: either at -1
        // gives 2, and equal values such as 3 and 3 give 1; otherwise the location match decides
        // between 0 and 2.
        PermissionStatus permissionStatus = new PermissionStatus(context);
        int result = permissionStatus.getCurrent();
        int suppose = permissionStatus.getExpected();

        if (result == -1 || suppose == -1) {
            status.exeStatus = 2;
            return;
        }

        if (result == suppose) {
            status.exeStatus = 1;
            return;
        }

        if (permissionStatus.isMatchedLocation()) {
            status.exeStatus = 0;
        } else {
            status.exeStatus = 2;
        }
    }

    public void speakActionResult(final ActionResult result) {
        // Read before the default text is applied, so Speaker receives the caller's skip text
        // unchanged.
        String skipTts = result.actionSkipTts;
        //跳转文案和失败文案都为空时，设定一个失败文案
        if (TextUtils.isEmpty(skipTts) && TextUtils.isEmpty(result.actionFailTts)) {
            // The default means "Sorry, execution failed, please retry"; it is written into the
            // caller's ActionResult, so the change is still visible after this call returns.
            result.actionFailTts = "抱歉，执行失败，请重试";
        }
        Speaker.speak(result,
                VoiceManager.getInstance().ttsType,
                3,
                skipTts);
    }

    /**
     * 上报语音的进入状态
     */
    public void reportStatus() {
        // The event type is fixed at 2; with the base tag getters both return empty, so the name
        // becomes the uid as a string and the label becomes the account phone.
        EntryEvent reportEvent = new EntryEvent();
        reportEvent.type = "2";
        reportEvent.name = TextUtils.isEmpty(getOldManTag()) ?
                ("" + AccountManager.getInstance().getUser().getUid()) :
                getOldManTag();

        reportEvent.label = TextUtils.isEmpty(getClientTag()) ?
                AccountManager.getInstance().getUser().getPhone() :
                getClientTag();
        AssistantRepository.getInstance(context).reportEvent(reportEvent);
    }

    @Subscribe
    public void onAssistantAccountEvent(AccountEvent accountEvent) {
        if (accountEvent != null) {
            refreshAccount();
        }
    }

    @Override
    public int getStatus() {
        // Stays at -1 until updateStatus is first called.
        return status;
    }

    /**
     * 语音初始化结束，上报状态
     */
    @CallSuper
    public void onInitFinished(boolean isInitSuccess) {
        // Reports entry status whatever isInitSuccess is; overrides must call super to keep that
        // report.
        reportStatus();
    }

    public void resolveStatusByStorage(ActionExecResult status) {
        PermissionStatus permissionStatus = new PermissionStatus(context);
        // Here 0, not 255, is the reading that gives 1; -1 still gives 2 and the storage grant
        // decides the rest.
        int result = permissionStatus.getResult();

        if (result == -1) {
            status.exeStatus = 2;
        } else if (result == 0) {
            status.exeStatus = 1;
        } else if (permissionStatus.isStorageGranted()) {
            status.exeStatus = 0;
        } else {
            status.exeStatus = 2;
        }
    }

    /**
     * 更新语音的状态
     */
    public void updateStatus(int state) {
        logDebug("setStatus status=" + state);
        // The field is written before anyone is notified, so getStatus and canResumeAssistant
        // already see the new state inside the listener and the callback.
        status = state;
        // The statusListener field is only read here. The base setStatusListener() assigns it.
        if (statusListener != null) {
            statusListener.setStatus(state);
        }
        if (assistantCallback != null) {
            assistantCallback.onStatusChanged(state);
        }
    }

    @CallSuper
    @Override
    public void setStatusListener(StatusListener statusListener) {
        // Passing null clears the listener without any call on the previous one.
        this.statusListener = statusListener;
        if (statusListener != null) {
            statusListener.bindPresenter(this);
        }
    }

    public void logWarning(String msg) {
        // Unlike logDebug, logs the message without the state snapshot.
        Logger.getInstance().log(getLogTag(), msg);
    }

    public void logDebug(String msg) {
        // Appends init, hidden, paused, page name, state and instance to every message, so log
        // lines can be tied to one presenter.
        Logger.getInstance().log(getLogTag(), msg + " isInit=" + isInit + " isHide=" + hidden + " isPaused="
                + paused + "mCurrentPageName=" + currentPageName + " mCurrentState" + status + " this is " + this);
    }

    public int getGravity() {
        // Used by attachKeyboardView as the layout gravity of the floating icon.
        return Gravity.TOP;
    }

    public void resolveStatusByNetwork(ActionExecResult status) {
        PermissionStatus permissionStatus = new PermissionStatus(context);
        // Same mapping as resolveStatusByStorage, with network availability deciding between 0 and
        // 2.
        int result = permissionStatus.getResult();

        if (result == -1) {
            status.exeStatus = 2;
        } else if (result == 0) {
            status.exeStatus = 1;
        } else if (permissionStatus.isNetworkAvailable()) {
            status.exeStatus = 0;
        } else {
            status.exeStatus = 2;
        }
    }

    /**
     * 处理平台授权
     */
    public void resolveStatusByPermit(ActionExecResult status) {
        PermissionStatus permissionStatus = new PermissionStatus(context);
        // Uses getCurrent rather than getResult; -1 gives 2, 0 gives 1, and otherwise the permit
        // check decides.
        int result = permissionStatus.getCurrent();

        if (result == -1) {
            status.exeStatus = 2;
        } else if (result == 0) {
            status.exeStatus = 1;
        } else if (permissionStatus.isPermitted()) {
            status.exeStatus = 0;
        } else {
            status.exeStatus = 2;
        }
    }

    public boolean isSettingDisabled() {
        // True whenever SettingSdk reports it is not available.
        return !SettingSdk.isAvailable();
    }

    @CallSuper
    @Override
    public void onHide() {
        logDebug("onHide");
    }

    /**
     * 处理路线
     */
    public void resolveStatusByRoute(ActionExecResult status) {
        PermissionStatus permissionStatus = new PermissionStatus(context);
        // Same current-versus-expected comparison as resolveStatusByLocation, with the route check
        // as the last step.
        int result = permissionStatus.getCurrent();
        int suppose = permissionStatus.getExpected();

        if (result == -1 || suppose == -1) {
            status.exeStatus = 2;
            return;
        }

        if (result == suppose) {
            status.exeStatus = 1;
            return;
        }

        if (permissionStatus.isRouteOk()) {
            status.exeStatus = 0;
        } else {
            status.exeStatus = 2;
        }
    }

    /**
     * 处理手机解锁
     */
    public void resolveStatusByUnlock(ActionExecResult status) {
        PermissionStatus permissionStatus = new PermissionStatus(context);
        // Uses getCurrent; -1 gives 2, 0 gives 1, and otherwise the unlock check decides.
        int result = permissionStatus.getCurrent();

        if (result == -1) {
            status.exeStatus = 2;
        } else if (result == 0) {
            status.exeStatus = 1;
        } else if (permissionStatus.isUnlocked()) {
            status.exeStatus = 0;
        } else {
            status.exeStatus = 2;
        }
    }

    /**
     * 监听设置中语音助手开关的变化
     */
    public BroadcastReceiver settingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores a null context or intent and any action other than the one this receiver is
            // registered for in onCreate.
            if (context == null || intent == null) {
                logDebug("can not receive mapsetting");
                return;
            } else if (!TextUtils.equals("android.intent.action.SettingDirectionReceiver", intent.getAction())) {
                return;
            }

            // Only the voice_assist tag is handled; empty or other tags are ignored.
            String settingName = intent.getStringExtra("setting_nav_tag");
            if (!TextUtils.isEmpty(settingName)) {
                switch (settingName) {
                    case "voice_assist":
                        // Uses the presenter's own context, not the receiver's, so the check
                        // matches the one made in onCreate.
                        boolean isAllow = isAllowVoiceAssist(BaseOrangePresenter.this.context);
                        logDebug("setting config changed isAllowVoiceAssist=" + isAllow);
                        if (isAllow) {
                            enableAssistant();
                        } else {
                            disableAssistant();
                        }
                        break;

                    default:
                        break;
                }
            }
        }
    };

    @CallSuper
    @Override
    public void onDestroy() {
        logDebug("onDestroy");
        // Pending main-thread work is dropped first so queued runnables cannot run against the
        // destroyed presenter.
        mainHandler.removeCallbacksAndMessages(null);
        // Undoes the local broadcast registration made in onCreate.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(settingReceiver);
        // Unregisters only when this instance is still registered.
        if (EventBus.getDefault().isRegistered(BaseOrangePresenter.this)) {
            EventBus.getDefault().unregister(BaseOrangePresenter.this);
        }
    }

    @CallSuper
    @Override
    public void onPause() {
        logDebug("onPause");
    }

    @CallSuper
    @Override
    public void onResume() {
        logDebug("onResume");
    }
}
