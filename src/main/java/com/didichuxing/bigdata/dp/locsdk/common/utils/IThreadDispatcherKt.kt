/*
 * Defines IThreadDispatcher helpers: a lazily created main-looper Handler, dsl runs the block
 * immediately on the receiver and returns it, and runDsl hands the block to dispatch.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import android.os.Handler
import android.os.Looper

val mainThread by lazy { Handler(Looper.getMainLooper()) }

inline fun IThreadDispatcher.dsl(block: IThreadDispatcher.() -> Unit) = this.apply { block() }

fun IThreadDispatcher.runDsl(block: IThreadDispatcher.() -> Unit) {
    dispatch(Runnable { block() })
}
