/*
 * post defaults to dispatch, so implementers need supply only dispatch.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

/** A thread that runs tasks in order. */
interface IThreadDispatcher {
    fun dispatch(task: Runnable)

    fun post(task: Runnable) = dispatch(task)
}
