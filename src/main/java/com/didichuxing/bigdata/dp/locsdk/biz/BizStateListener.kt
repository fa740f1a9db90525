/*
 * Called by BizManager.setState with the state and two strings unchanged.
 */
package com.didichuxing.bigdata.dp.locsdk.biz

/** Hears the business state change. */
interface BizStateListener {
    fun onBizStateChanged(state: BizState, lowLevelState: String, amount: String)
}
