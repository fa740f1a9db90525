// Stand-in for the native VDR/fusion engine: it keeps the listener the app registers for fused
// fixes; emit hands it a fix as the engine would.
package com.didi.flp.v3.jni

import com.didichuxing.bigdata.dp.locsdk.common.DLocation

object NativeUtils {
    interface FuseLocListener4Native {
        fun onFuseLocChanged(location: DLocation?)
    }

    @Volatile var listener: FuseLocListener4Native? = null
        private set

    @JvmStatic
    fun setFuseLocNativeListener(listener: FuseLocListener4Native?) {
        this.listener = listener
    }

    /** A fused fix from the engine. */
    @JvmStatic
    fun emit(location: DLocation?) {
        listener?.onFuseLocChanged(location)
    }
}
