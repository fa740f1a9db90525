/*
 * Declaration order sets the ordinals: OFFLINE 0, ONLINE 1, SERVING 2.
 */
package com.didichuxing.bigdata.dp.locsdk.biz

/** The driver's business state, as the location SDK sees it. */
enum class BizState {
    OFFLINE, ONLINE, SERVING
}
