/*
 * Fans business-state changes out to listeners through one eagerly created instance. setState
 * calls each listener synchronously on the caller's thread and keeps nothing, so a listener added
 * later does not learn the current state.
 */
package com.didichuxing.bigdata.dp.locsdk.biz

import java.util.concurrent.CopyOnWriteArrayList

/** Tells the location SDK's parts the business state. */
class BizManager private constructor() {
    private val listeners = CopyOnWriteArrayList<BizStateListener>()

    fun addListener(listener: BizStateListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: BizStateListener) {
        listeners.remove(listener)
    }

    fun setState(state: BizState, lowLevelState: String, amount: String) {
        listeners.forEach { it.onBizStateChanged(state, lowLevelState, amount) }
    }

    companion object {
        private val instance = BizManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
