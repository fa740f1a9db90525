/*
 * Two mutable ints, both zero until set; SignChannel fills in only channelId.
 */
package com.didi.payment.sign.sdk.open.param

/** Which channel's sign status to ask for. */
class QuerySignStatusParam {
    var channelId: Int = 0
    var cmbParam: Int = 0
}
