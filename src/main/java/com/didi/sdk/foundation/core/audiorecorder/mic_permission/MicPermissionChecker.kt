/*
 * Polls and reacts to the microphone permission state while a driver is logged in, online or
 * serving an order, and turns each result into dialogs and granted/denied notifications. Business
 * events (online, login, order, recording, record errors) reach the listener methods, which start
 * or stop a single self-rescheduling Runnable that checks the permission every
 * PERMISSION_CHECK_INTERVAL. Public callers map their scene through mapScene and then either only
 * check the permission (runCheckTask) or request it through MicPermissionCheckFragment. Each
 * result passes through a CheckCallbackDelegate, whose companion-level curGrantState and dialog
 * reference are shared by every check and decide whether a dialog and a notification are issued.
 */
package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.R
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizDialog
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckScene
import com.didi.sdk.foundation.core.audiorecorder.call_state_receiver.CallStateReceiver
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.recorder.ExtendRecordControlApollo
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.tools.utils.ToastUtils
import java.lang.ref.SoftReference

/**
 * Reads online, order, login and view state through the injected delegates, and is notified by
 * itself being registered as five listeners in init; acquireTopActivity may return null, which
 * every check path handles by aborting.
 */
internal class MicPermissionChecker(
        private val acquireTopActivity: () -> FragmentActivity?,
        private val passportManager: BizPassportManagerDelegate,
        private val onlineStateManager: BizOnlineStateManagerDelegate,
        private val orderServingManager: BizOrderServingManagerDelegate,
        private val bizViewService: BizViewServiceDelegate) :
        OnlineStateChangedListener,
        LoginStateChangedListener,
        AudioRecordStateListener,
        AudioRecordErrorListener,
        OrderOrStateChangedListener {

    companion object {

        /**
         * Delay between polls, 1000 * 10 = 10000 ms.
         */
        internal const val PERMISSION_CHECK_INTERVAL = 1000L * 10L

        /**
         * All output goes through the holder's logger with a fixed class prefix, so the messages
         * of this file can be filtered together.
         */
        fun log(msg: String, throwable: Throwable? = null) {
            AudioRecordBizHolder.logger()
                    .log("MicPermissionChecker -> $msg", throwable)
        }

        /**
         * 弹出前往系统页设置麦克风权限的提示
         */
        @JvmStatic
        fun showGoSettingsToast(context: Context, showToast: (String) -> Unit) {
            // The tip text is resolved from the given context inside the Runnable handed to
            // ToastUtils.runWithContext, and display is left to the caller's showToast lambda.
            ToastUtils.runWithContext(context, Runnable {
                val tipsText = context.getString(R.string.hh_mic_permission_tips_go_settings)
                showToast(tipsText)
            })
        }

        /**
         * 内部映射场景名字
         */
        internal fun mappedSceneName(@InternalMicPermisCheckScene scene: Int): String {
            // Names are only for logs; SCENE_DEFAULT (0) has no branch here, so it is logged as
            // the unknown mapped scene.
            return when (scene) {
                SCENE_PRE_DEPART_INTERCEPT -> "出车前拦截映射场景"
                SCENE_LISTENING -> "听单中映射场景（无订单服务）"
                SCENE_ORDER_SERVING -> "订单服务中映射场景"
                else -> "未知映射场景"
            }
        }

        /**
         * 场景名字映射
         */
        private fun sceneName(@MicPermissionCheckScene scene: Int): String {
            // Names the public scene codes 0 to 5 for logs; any other value is logged as an
            // unknown scene.
            return when (scene) {
                0 -> "默认场景"
                1 -> "出车前拦截场景"
                2 -> "听单中场景（无订单服务）"
                3 -> "订单服务中场景"
                4 -> "行程结束场景"
                5 -> "H5调用场景"
                else -> "未知场景"
            }
        }

        /**
         * 映射场景：默认场景
         */
        internal const val SCENE_DEFAULT = 0

        /**
         * 映射场景：出车前拦截场景
         */
        private const val SCENE_PRE_DEPART_INTERCEPT = 1

        /**
         * 映射场景：听单中（无订单服务）
         */
        private const val SCENE_LISTENING = 2

        /**
         * 映射场景：订单服务中
         */
        private const val SCENE_ORDER_SERVING = 3

        /**
         * 启动录音失败时，当做无麦克风权限处理的错误码
         */
        private val START_RECORD_ERROR_CODES = arrayOf(15, 5, 6, 7, 8)
    }

    /**
     * 麦克风权限检查场景：内部映射场景
     *
     * <p> SCENE_DEFAULT = 0, 默认场景
     * <p> SCENE_PRE_DEPART_INTERCEPT = 1, 出车前拦截映射场景
     * <p> SCENE_LISTENING = 2, 听单中映射场景（无订单服务）
     * <p> SCENE_ORDER_SERVING = 3, 订单服务中映射场景
     */
    internal annotation class InternalMicPermisCheckScene

    /**
     * <p> 麦克风权限检查场景映射为内部场景
     *
     * <p> 4 -> 已出车为听单场景，否则为出车前拦截场景
     * <p> 5 -> 服务中为订单服务场景，已出车为听单场景，否则为出车前拦截场景
     * <p> 其余场景不变
     */
    @InternalMicPermisCheckScene
    private fun mapScene(@MicPermissionCheckScene scene: Int): Int {
        // Codes 4 and 5 are resolved from live state at call time, and every other code passes
        // through unchanged, so public codes 0 to 3 equal the internal constants; for example code
        // 5 while not serving but online yields SCENE_LISTENING (2).
        return when (scene) {
            4 -> {
                if (onlineStateManager.isOnline()) SCENE_LISTENING
                else SCENE_PRE_DEPART_INTERCEPT
            }

            5 -> {
                when {
                    orderServingManager.isServing() -> SCENE_ORDER_SERVING

                    onlineStateManager.isOnline() -> SCENE_LISTENING

                    else -> SCENE_PRE_DEPART_INTERCEPT
                }
            }

            else -> scene
        }
    }

    /**
     * Created lazily so that every schedule and cancel call uses the same Runnable instance.
     */
    private val checkTask = lazy {
        Runnable {
            log("麦克风授权状态轮训任务触发")

            //不满足检查条件时停止轮训
            if (!canCheckMicPermission) {
                log("麦克风授权状态轮训任务取消")

                // Returning here without rescheduling ends the polling chain; only a later
                // startCheckTimer call starts it again.
                return@Runnable
            }

            // The scene follows the current serving state on each tick, and isForceNotify is
            // false, so a poll only shows a dialog or notifies when the grant state differs from
            // the last recorded one.
            runCheckTask(
                    scene = if (orderServingManager.isServing()) SCENE_ORDER_SERVING
                            else SCENE_LISTENING,
                    curPage = acquireTopActivity(),
                    callback = null,
                    isForceNotify = false
            )

            //检查完后再次触发任务轮训
            log("麦克风授权状态轮训任务触发 -> 继续轮训")
            // Scheduling the same instance again after the check is what makes the task repeat
            // every 10 seconds.
            Schedulers.scheduleDelayed(checkTaskRunnable(),
                    PERMISSION_CHECK_INTERVAL)
        }
    }

    /**
     * Forces the lazy value, so the first schedule or cancel call creates the Runnable.
     */
    private fun checkTaskRunnable(): Runnable = checkTask.value

    /**
     * Registration happens once at construction, so listener callbacks can arrive as soon as the
     * object exists.
     */
    init {
        with(AudioRecordBizHolder.bizManagers()) {
            registerOnlineStateListener(this@MicPermissionChecker)
            registerLoginStateListener(this@MicPermissionChecker)
            registerAudioRecordStateListener(this@MicPermissionChecker)
            registerAudioRecordErrorListener(this@MicPermissionChecker)
            registerOrderStateListener(this@MicPermissionChecker)
        }
    }

    /**
     * Going online checks the permission and starts polling; going offline decides whether polling
     * stops, depending on serving state and the extend-record switch.
     */
    override fun onOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean) {
        log("${if (triggeredBySetOnline) "手动" else "自动"}${
        if (isOnline) "出车" else "收车"
        }成功")

        if (isOnline) {
            // A manual online always checks; an automatic one checks only when no order is being
            // served; isForceNotify true makes the result produce a dialog and notification even
            // if unchanged.
            if (triggeredBySetOnline || !orderServingManager.isServing()) {
                //手动出车或无订单服务时检查麦克风权限
                runCheckTask(
                        scene = SCENE_LISTENING,
                        curPage = acquireTopActivity(),
                        callback = null,
                        isForceNotify = true
                )
            }

            //启动轮训任务
            startCheckTimer()
        }
        else {
            // While an order is being served, the timer is left running after going offline.
            if (orderServingManager.isServing()) {
                //服务中保持轮训
            }
            else if (ExtendRecordControlApollo.isExtendRecordEnabled()) {
                // With extend-record enabled, polling stops only when hasCache() is false;
                // otherwise it keeps running after going offline.
                if (!onlineStateManager.hasCache()) {
                    ///停止定时查询麦克风授权状态任务
                    stopCheckTimer()
                }
            }
            else {
                ///停止定时查询麦克风授权状态任务
                stopCheckTimer()

            }

        }
    }

    /**
     * Order changes only start polling; they never stop it.
     */
    override fun onOrderOrStateChanged(order: BizOrder) {
        val isOrderFinished = order.isFinished
        //订单已完成或不能录音时不检查麦克风权限
        val canRecord = order.canRecord()
        // Finished orders and orders that cannot record are ignored.
        if (isOrderFinished || !canRecord) {
            return
        }

        log("订单or服务状态变化（未完单） -> 触发轮训麦克风权限任务")
        startCheckTimer()
    }

    /**
     * Recording start begins polling; it does not check immediately.
     */
    override fun onAudioRecordStart() {
        startCheckTimer()
    }

    /**
     * Same stop rule as onAudioRecordResume: with extend-record enabled, stop only without cache;
     * otherwise stop only when neither serving nor online.
     */
    override fun onAudioRecordPause() {
        if (ExtendRecordControlApollo.isExtendRecordEnabled()) {
            if (!onlineStateManager.hasCache()) {
                ///停止定时查询麦克风授权状态任务
                stopCheckTimer()
            }
        }
        else if (!orderServingManager.isServing() &&
                !onlineStateManager.isOnline()) {
            ///停止定时查询麦克风授权状态任务
            stopCheckTimer()
        }
    }

    /**
     * Stops polling under the same conditions as onAudioRecordPause.
     */
    override fun onAudioRecordResume() {
        if (ExtendRecordControlApollo.isExtendRecordEnabled()) {
            if (!onlineStateManager.hasCache()) {
                //停止轮训麦克风权限任务
                stopCheckTimer()
            }
        }
        else if (!orderServingManager.isServing() &&
                !onlineStateManager.isOnline()) {
            ///停止定时查询麦克风授权状态任务
            stopCheckTimer()
        }
    }

    /**
     * Stopping a recording schedules a poll; whether it continues is decided later by
     * canCheckMicPermission inside the task.
     */
    override fun onAudioRecordStop() {
        //判断定时查询任务
        startCheckTimer()
    }

    /**
     * Only the error codes listed in START_RECORD_ERROR_CODES are handled as a missing permission;
     * all other codes are ignored.
     */
    override fun onRecordError(errNo: Int) {
        //录音报错，根据错误号进行判断是否为无麦克风权限
        if (errNo in START_RECORD_ERROR_CODES) {
            //通话中不处理
            val isReceivingCall = CallStateReceiver.isInCall(AudioRecordBizHolder.context())
            // While a phone call is active the error is not treated as a permission problem.
            if (isReceivingCall) {
                return
            }

            val curPage = acquireTopActivity()
            // The page is checked here so that the skip is logged with the error code;
            // runCheckTask would otherwise abort silently for the caller.
            if (curPage == null) {
                log("录音启动失败(errCode=$errNo)，当做无麦克风权限处理 -> 当前页面为空，取消处理")

                return
            }

            log("录音启动失败(errCode=$errNo)，当做无麦克风权限处理")

            // Always uses SCENE_ORDER_SERVING with forced notify, so the trip-check dialog is
            // shown even if the recorded state already was denied.
            runCheckTask(scene = SCENE_ORDER_SERVING,
                    curPage = curPage,
                    callback = null,
                    isForceNotify = true)
        }
    }

    fun queryMicPermission():Boolean {
        // Reads the current grant state without requesting it; every check path uses this result.
        val isGranted = MicPermissionCheckFragment.isPermissionGranted(AudioRecordBizHolder.context())
        log("查询麦克风权限：$isGranted")

        return isGranted
    }

    /**
     * 未登录时不检查；
     * 未开启扩展录音时，需已出车，或服务中且当前订单可录音；
     * 开启扩展录音时，需满足 hasCache
     */
    private val canCheckMicPermission
        get() = when {

            // Login is required in every mode.
            !passportManager.isLogin() -> {
                log("不能check麦克风授权状态（未登录）")

                false
            }

            // Without extend-record, being online is enough; offline it needs serving, and serving
            // passes unless a current order exists and cannot record; a null current order while
            // serving yields true.
            !ExtendRecordControlApollo.isExtendRecordEnabled() -> {
                if (!onlineStateManager.isOnline()) {
                    if (!orderServingManager.isServing()) {
                        log("不能check麦克风授权状态（未出车&未服务）")

                        false
                    }
                    else {
                        val bizOrder = orderServingManager.currentOrder()
                        if (bizOrder != null &&
                                !bizOrder.canRecord()) {
                            log("不能check麦克风授权状态（未出车&服务中&当前订单不能录音）")

                            false
                        }
                        else true
                    }
                }
                else true
            }

            // With extend-record enabled only hasCache() decides, regardless of online or serving
            // state.
            !onlineStateManager.hasCache() -> {
                log("不能check麦克风授权状态（没有缓存）/没出车")

                false
            }

            else -> true
        }

    /**
     * 定时检查权限是否开启，并刷新权限状态
     */
    private fun startCheckTimer() {
        log("开始定时任务（轮训麦克风授权状态）")

        // The first run happens after one full interval, not immediately.
        Schedulers.scheduleDelayed(checkTaskRunnable(),
                PERMISSION_CHECK_INTERVAL)
    }

    /**
     * 停止定时查询授权状态更新
     */
    private fun stopCheckTimer() {
        log("停止定时任务（轮训麦克风授权状态）")

        // Cancels the shared Runnable, which also ends the self-rescheduling chain.
        Schedulers.cancelTask(checkTaskRunnable())
    }

    /**
     * 关闭已展示的麦克风权限提示弹窗
     */
    internal fun dismissLatestTipsDialog() {
        // Closes the dialog shown by any delegate, since the reference is held in the delegate's
        // companion.
        CheckCallbackDelegate.dismissLatestTipsDialog()
    }

    /**
     * <p> 根据具体场景来初始化回调
     *
     * @param scene 麦克风权限检查场景
     * @param curPage 检查时的页面
     * @param callback 麦克风权限检查结果回调
     *
     * @param isForceNotify 是否强制触发回调
     */
    private fun createCallback(@InternalMicPermisCheckScene scene: Int,
                               isForceNotify: Boolean,
                               curPage: FragmentActivity,
                               callback: MicPermissionCheckCallback?): MicPermissionCheckCallback {
        // A new delegate per check, but the grant state and dialog reference it updates are shared
        // by all delegates.
        return CheckCallbackDelegate(
                scene, isForceNotify, callback, curPage, bizViewService, onlineStateManager)
    }

    private fun runCheckTask(@InternalMicPermisCheckScene scene: Int,
                             curPage: FragmentActivity?,
                             callback: MicPermissionCheckCallback?,
                             isForceNotify: Boolean) {
        // Falls back to the top activity; with neither available the caller gets
        // onPermissionDenied and no state, dialog or notification changes.
        val finalCurPage = curPage ?: acquireTopActivity()
        if (finalCurPage == null) {
            log("取消触发检查麦克风权限（当前FragmentActivity页面为空）：scene = ${mappedSceneName(scene)}, callback = $callback")

            callback?.onPermissionDenied()
            return
        }

        log("检查麦克风权限：scene = ${mappedSceneName(scene)}, callback = $callback, isForceNotify = $isForceNotify, finalPage = ${finalCurPage.javaClass.name}")

        val checkCallback = createCallback(scene, isForceNotify, finalCurPage, callback)
        // The permission is only queried here, never requested, so a denied result leads to
        // guidance dialogs instead of a system prompt.
        when {

            queryMicPermission() -> {
                checkCallback.onPermissionGranted()
            }

            else -> {
                checkCallback.onPermissionDenied()
            }
        }
    }

    /**
     * <p> 检查麦克风权限（不申请）
     *
     * @param scene 麦克风权限检查场景
     * @param curPage 检查时的页面，为空时取当前顶部页面
     * @param callback 麦克风权限检查结果回调
     */
    fun checkMicPermission(@MicPermissionCheckScene scene: Int,
                           curPage: FragmentActivity?,
                           callback: MicPermissionCheckCallback?) {
        // Checks without forcing, so unchanged denials show no new dialog.
        val interScene = mapScene(scene)
        log("触发检查麦克风权限：scene = ${sceneName(scene)}, " +
                "mappedScene = ${mappedSceneName(interScene)}, callback = $callback")
        runCheckTask(interScene, curPage, callback, false)
    }

    /**
     * <p> 请求麦克风权限，强制触发回调
     *
     * @param scene 麦克风权限检查场景
     * @param curPage 请求时的页面，为空时取当前顶部页面
     * @param callback 麦克风权限检查结果回调
     */
    fun queryMicPermission(@MicPermissionCheckScene scene: Int,
                           curPage: FragmentActivity?,
                           callback: MicPermissionCheckCallback?) {
        // Shares the name of the parameterless queryMicPermission but requests the permission
        // instead of only reading it.
        val interScene = mapScene(scene)
        AudioRecordBizHolder.logger().info("触发请求麦克风权限：scene = ${sceneName(scene)}, " +
                "mappedScene = ${mappedSceneName(interScene)}, callback = $callback, curPage = ${curPage?.javaClass?.name}")
        // Forced notify means this request always shows the scene dialog on denial and always
        // sends a notification.
        performRequestMicPermission(interScene, curPage, callback, true)
    }

    /**
     * <p> 通过页面申请麦克风权限
     *
     * @param scene 内部映射场景
     * @param curPage 请求时的页面，为空时取当前顶部页面
     * @param callback 麦克风权限检查结果回调
     *
     * @param isForceNotify 是否强制触发回调
     */
    private fun performRequestMicPermission(@InternalMicPermisCheckScene scene: Int,
                                            curPage: FragmentActivity?,
                                            callback: MicPermissionCheckCallback?,
                                            isForceNotify: Boolean) {

        // Requesting needs a page; without one the caller is told denied and nothing is requested.
        val finalCurPage = curPage ?: acquireTopActivity()
        if (finalCurPage == null) {
            log("取消触发请求麦克风权限（当前页面非FragmentActivity）：scene = ${mappedSceneName(scene)}, callback = $callback")

            //申请权限需要页面参数
            callback?.onPermissionDenied()
            return
        }

        log("请求麦克风权限：scene = ${mappedSceneName(scene)}, callback = $callback, isForceNotify = $isForceNotify, finalPage = ${finalCurPage.javaClass.name}")

        // The result comes back through a new delegate; the lambda gives
        // MicPermissionCheckFragment a way to build the permission float card on this page.
        MicPermissionCheckFragment.requestPermission(scene,
                finalCurPage,
                createCallback(scene, isForceNotify, finalCurPage, callback)
        ) {
            bizViewService.createPermissionFloatCard(finalCurPage)
        }

    }

    override fun onLoginStateChanged(isLogin: Boolean) {
        // hasCache() decides together with login whether to check now and keep polling.
        val hasRecordCache = onlineStateManager.hasCache()

        log("账户${if (isLogin) "已登录" else "已退登"}(${
        if (hasRecordCache) "无录音缓存/已出车" else "有录音缓存/已收车"
        })")

        // Logging in with cache checks once unforced and starts polling; any other combination
        // stops polling.
        if (isLogin && hasRecordCache) {
            runCheckTask(SCENE_LISTENING,
                    acquireTopActivity(),
                    callback = null,
                    isForceNotify = false)

            startCheckTimer()
        }
        else stopCheckTimer()
    }

    /**
     * <p>麦克风权限结果回调代理
     *
     * @param scene 麦克风权限检查场景
     * @param isForceNotify 是否强制触发回调
     * @param callback 麦克风权限检查结果回调
     * @param curPage 麦克风权限申请时的前台page
     */
    private class CheckCallbackDelegate(
            @InternalMicPermisCheckScene private val scene: Int,
            private val isForceNotify: Boolean,
            private val callback: MicPermissionCheckCallback?,
            private val curPage: FragmentActivity,
            private val bizViewService: BizViewServiceDelegate,
            private val onlineStateManager: BizOnlineStateManagerDelegate
    ) : MicPermissionCheckCallback {

        /**
         * Companion state is shared by every delegate, so the last result from any scene or caller
         * decides whether the next one counts as a change.
         */
        companion object {

            /**
             * <p> 当前的授权状态：
             * <p> none = 0, 初始状态
             * <p> allowed = 1, 已授权状态
             * <p> denied = 2, 已禁止状态
             */
            var curGrantState: Int = GRANT_STATE_NONE

            /**
             * 最新已展示的tips弹窗
             */
            private var latestTipsDialog: SoftReference<BizDialog?>? = null

            /**
             * 授权状态：初始
             */
            private const val GRANT_STATE_NONE = 0

            /**
             * 授权状态：已授权
             */
            private const val GRANT_STATE_ALLOWED = 1

            /**
             * 授权状态：已禁止
             */
            private const val GRANT_STATE_DENIED = 2

            /**
             * 关闭前台已显示的麦克风权限场景Tips弹窗dialog
             */
            fun dismissLatestTipsDialog() {
                // The SoftReference may already be cleared, in which case nothing is dismissed;
                // the reference is dropped either way.
                latestTipsDialog?.run { get()?.dismiss() }
                latestTipsDialog = null
            }
        }

        override fun onPermissionDenied() {
            log("${mappedSceneName(scene)}麦克风权限状态：已禁止")

            // The caller's callback runs first, before the state update, dialog and notification.
            callback?.onPermissionDenied()
            updateGrantState(false)
        }

        override fun onPermissionGranted() {
            log("${mappedSceneName(scene)}麦克风权限状态：已授权")

            callback?.onPermissionGranted()
            updateGrantState(true)
        }

        /**
         * Any previous dialog is dismissed first, so at most one tips dialog is referenced at a
         * time, and a granted result only clears it.
         */
        private fun showTipsDialogIfNeed(isGranted: Boolean) {
            //先取消之前
            dismissLatestTipsDialog()

            //授权，不继续展示Tips指南弹窗
            if(isGranted) return

            //未授权，根据scene弹出引导授权弹窗
            latestTipsDialog = SoftReference(
                    when (scene) {
                        // Every branch's Runnable shows the go-to-settings toast; which dialog is
                        // built depends only on the scene.
                        SCENE_DEFAULT -> {
                        bizViewService.showDefaultDialog(
                                curPage,
                                scene,
                                Runnable {
                                showGoSettingsToast(curPage) { bizViewService.showToast(it) }
                            })
                        }

                        SCENE_PRE_DEPART_INTERCEPT -> {
                            bizViewService.showStartOffDialog(
                                    curPage,
                                    scene,
                                    Runnable {
                                showGoSettingsToast(curPage) { bizViewService.showToast(it) }
                            })
                        }

                        // Listening state is reset before the auto-end-off dialog is shown.
                        SCENE_LISTENING -> {
                            //展示弹窗前重置听单状态
                            onlineStateManager.resetListeningState()

                            bizViewService.showAutoEndOffDialog(
                                    curPage,
                                    scene,
                                    Runnable {
                                        showGoSettingsToast(curPage) { bizViewService.showToast(it) }
                                    }
                            )
                        }

                        // Besides the toast, this scene's Runnable also shows the permission tips
                        // from MicPermissionCheckFragment with this delegate as the callback.
                        SCENE_ORDER_SERVING -> {
                            bizViewService.showTripCheckDialog(
                                    curPage,
                                    scene,
                                    Runnable {
                                        MicPermissionCheckFragment.showPermissionTips(scene,
                                                curPage,
                                                this@CheckCallbackDelegate,
                                                AudioRecordBizHolder.logger())
                                        showGoSettingsToast(curPage) { bizViewService.showToast(it) }
                                    }
                            )
                        }
                        else -> null
                    }
            )
        }

        /**
         * Example: a poll reports denied while curGrantState is DENIED (2) and isForceNotify is
         * false, so it returns early; after a grant (1), the next denial changes the state to 2,
         * shows the dialog and notifies.
         */
        private fun updateGrantState(isGranted: Boolean) {
            val realState = if (isGranted) GRANT_STATE_ALLOWED else GRANT_STATE_DENIED
            if(!isForceNotify && curGrantState == realState) {
                log("取消批量回调麦克风权限状态（未变化：$isGranted，且非强制回调）:${mappedSceneName(scene)}")
                return
            }

            // The state is stored before the dialog and notification, so later unforced checks
            // compare against this result.
            curGrantState = realState
            // 展示麦克风权限Tips弹窗
            showTipsDialogIfNeed(isGranted)

            // 麦克风权限状态变化事件通知
            Schedulers.runOnMain {
                // The grant or deny notification is posted to the main thread, after the dialog
                // handling above.
                if (isGranted) {
                    AudioRecordBizHolder.bizManagers().notifyMicGranted()
                }
                else {
                    AudioRecordBizHolder.bizManagers().notifyMicDenied()
                }
            }
        }
    }
}
