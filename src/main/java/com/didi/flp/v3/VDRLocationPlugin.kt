/*
 * Wraps a native VDR fusion engine as a location plugin. start() posts config-driven native init
 * and start work onto the VDR thread dispatcher and registers a native listener, and stop() posts
 * a native stop onto the same dispatcher. Each fused fix reaches locationOutPutStrategy, which
 * turns NaN or invalid fixes into tracker events and otherwise fans the fix out to four
 * copy-on-write callback sets. isRunning is changed on the calling thread right after posting, so
 * it reflects the requested state, not whether the native work has run yet.
 */
package com.didi.flp.v3

import androidx.annotation.Keep
import com.didi.flp.utils.ApolloProxy
import com.didi.flp.v3.jni.JniUtils
import com.didi.flp.v3.jni.NativeUtils
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraGNSSCalInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.ext.isLocationValid
import com.didichuxing.bigdata.dp.locsdk.common.ext.isNaNError
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import spi.ServiceProvider
import tracker.LocEventTracker
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

@Keep
@ServiceProvider(value = DLocationPlugin::class, alias = "alias_didi_vdr")
open class VDRLocationPlugin: DLocationPlugin {

    /**
     * start() and stop() set this as soon as they have posted their work, so two start() calls in
     * a row post only one native init, even if the first has not run yet.
     */
    val isRunning: AtomicBoolean by lazy { AtomicBoolean(false) }

    /**
     * Copy-on-write sets keep one entry when the same listener is added twice, and dispatch
     * iterates a snapshot, so a listener removed during delivery may still get the current fix.
     */
    private val mDLocationListenerList by lazy { CopyOnWriteArraySet<DLocationListener>() }
    private val mSlopeStatusCallBackList by lazy { CopyOnWriteArraySet<SlopeStatusCallback>() }
    private val mLowConfidenceStatusCallBackList by lazy {
        CopyOnWriteArraySet<LowConfidenceStatusCallback>() }
    private val mGnssCalResultCallBackCallBackList by lazy {
        CopyOnWriteArraySet<GnssCalResultCallback>() }

    /**
     * This posts a stopVDR when the engine is running and clears the flag. A later start() queues
     * a full native init again.
     */
    override fun destroy() {
        stop()
        super.destroy()
        isRunning.set(false)
    }

    override fun getServiceProvider(): ServiceProvider? {
        return super.getServiceProvider()
    }

    /**
     * Both calls post onto the same dispatcher, so the native stop is queued ahead of the new
     * init; if the plugin was already stopped, stop() returns early and only the start work is
     * posted.
     */
    override fun reStart() {
        this.stop()
        this.start()
    }

    fun removeGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallback) {
        mGnssCalResultCallBackCallBackList.remove(gnssCalResultCallBack)
    }

    /**
     * The listener is held both by the base class and by the local set that dispatch reads, so
     * removal must go through this override to clear both.
     */
    override fun removeLocationListener(locationListener: DLocationListener) {
        super.removeLocationListener(locationListener)
        mDLocationListenerList.remove(locationListener)
    }

    fun removeLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallback) {
        mLowConfidenceStatusCallBackList.remove(lowConfidenceStatusCallBack)
    }

    fun removeSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallback) {
        mSlopeStatusCallBackList.remove(slopeStatusCallBack)
    }

    fun setGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallback) {
        mGnssCalResultCallBackCallBackList.add(gnssCalResultCallBack)
    }

    override fun setLocationListener(locationListener: DLocationListener) {
        super.setLocationListener(locationListener)
        mDLocationListenerList.add(locationListener)
    }

    fun setLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallback) {
        mLowConfidenceStatusCallBackList.add(lowConfidenceStatusCallBack)
    }

    fun setSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallback) {
        mSlopeStatusCallBackList.add(slopeStatusCallBack)
    }

    override fun start() {
        if(isRunning.get()) return

        // Config values are read when the posted block runs on the dispatcher thread, not at the
        // moment start() is called.
        vdrThreadDispatcher().post {
            val isUseGnss = ApolloProxy.getInstance().getVdrConfig().isUseGnss
            val fusionVersion = ApolloProxy.getInstance().getVdrConfig().fusionEngineVer
            val is84 = ApolloProxy.getInstance().getVdrConfig().is84

            LogHelper.info("ESKF start isMinSystem="+ sysinfo.SystemInfo.isSpoofing+
                    ", IS_DEBUG=false, isUseGnss="+ isUseGnss+
                    ", fusionVersion="+ fusionVersion+", is84="+is84)
            // The engine is initialised before startVDR, and the ephemeris path and native
            // listener are set only after the engine has been started.
            JniUtils.initWrapper(-2, false, sysinfo.SystemInfo.isSpoofing, isUseGnss, fusionVersion, is84)
            JniUtils.startVDR()

            // An empty path means no ephemeris file has been recorded, so the native setter is
            // skipped.
            if(Utils.sLastSuccessEphemerisFilePath.isNotEmpty()) {
                JniUtils.setEphFilePath(Utils.sLastSuccessEphemerisFilePath)
            }

            NativeUtils.setFuseLocNativeListener(object : NativeUtils.FuseLocListener4Native {
                override fun onFuseLocChanged(location: DLocation?) {
                    // 处理融合定位结果并输出给监听者
                    locationOutPutStrategy(location)
                }
            })
        }
        isRunning.set(true)
    }

    override fun stop() {
        if(!isRunning.get()) return

        vdrThreadDispatcher().post {
            LogHelper.info("ESKF stop")
            // 停卡尔曼滤波
            JniUtils.stopVDR()
        }
        isRunning.set(false)
    }

    /**
     * Runs on whatever thread the native listener calls back on. Example: a fix with NaN fields
     * fires a "Nan" event and reaches no callback, while a valid fix with slopeStatus 1 goes to
     * every location listener and then triggers TUNNEL_IN on every slope callback. A null location
     * falls into the else branch but reaches no callback, because every loop checks for null
     * before notifying.
     */
    private fun locationOutPutStrategy(location: DLocation?) {
        // NaN 或需纠正的定位只上报事件，不输出给监听者
        if(location != null && location.isNaNError()) {
            LogHelper.info("[ESKF] --> DLocation isNaNError")
            LocEventTracker.fireLocCorrectInfoEvent("Nan", location)
        } else if (location != null && !location.isLocationValid()) {
            LogHelper.info("[ESKF] --> DLocation locCorrect")
            LocEventTracker.fireLocCorrectInfoEvent("Correct", location)
        } else {
            for(dLocationListener in mDLocationListenerList) {
                if(location != null) {
                    dLocationListener.onLocationChanged(location)
                }
            }

            for(slopeStatusCallback in mSlopeStatusCallBackList) {
                val dLocationExtra: DLocationExtraVDRInfo? =
                    location?.getDLocationExtra(DLocationExtraVDRInfo::class.java)
                // A missing VDR extra, or any slope status other than 0 or 1, notifies nothing.
                when(dLocationExtra?.slopeStatus) {
                    0 -> slopeStatusCallback.onSlopeStatusChanged(SlopeStatusEnum.TUNNEL_OUT)
                    1 -> slopeStatusCallback.onSlopeStatusChanged(SlopeStatusEnum.TUNNEL_IN)
                }
            }

            for (lowConfidenceStatusCallback in mLowConfidenceStatusCallBackList) {
                val dLocationExtra: DLocationExtraVDRInfo? =
                    location?.getDLocationExtra(DLocationExtraVDRInfo::class.java)
                // As with slope status, only 0 and 1 are mapped. Note the order: 0 means HIGH and
                // 1 means LOW.
                when(dLocationExtra?.lowConfidenceStatus) {
                    0 -> lowConfidenceStatusCallback.onLowConfidenceStatusChanged(LowConfidenceStatusEnum.HIGH)
                    1 -> lowConfidenceStatusCallback.onLowConfidenceStatusChanged(LowConfidenceStatusEnum.LOW)
                }
            }

            for (gnssCalResultCallback in mGnssCalResultCallBackCallBackList) {
                // The extra is looked up in the map by class name and cast with as?, so a missing
                // entry or an entry of another type is skipped.
                val dLocationExtra: DLocationExtraGNSSCalInfo? =
                    location?.let { it.dLocationExtraMap[DLocationExtraGNSSCalInfo::class.java.name] } as? DLocationExtraGNSSCalInfo
                if(dLocationExtra != null) {
                    gnssCalResultCallback.onGnssCalResult(dLocationExtra)
                }
            }
        }
    }

    interface SlopeStatusCallback {
        fun onSlopeStatusChanged(slopeStatus: SlopeStatusEnum)
    }

    enum class SlopeStatusEnum {
        TUNNEL_OUT,
        TUNNEL_IN
    }

    interface LowConfidenceStatusCallback {
        fun onLowConfidenceStatusChanged(lowConfidenceStatusEnum: LowConfidenceStatusEnum)
    }

    enum class LowConfidenceStatusEnum {
        LOW,
        HIGH
    }

    interface GnssCalResultCallback {
        fun onGnssCalResult(dLocationExtraGNSSCalInfo: DLocationExtraGNSSCalInfo)
    }


    // #################################### Companion Object ##################################################

    companion object {
        /**
         * Built when the companion object is first used. getInstance always returns this same
         * object.
         */
        private val vdrLocationPlugin = VDRLocationPlugin()

        fun getInstance(): VDRLocationPlugin {
            return vdrLocationPlugin
        }
    }
}
