/*
 * Models two parsed state-check replies, each with a nullable data block: one holds a titled list
 * of recommended places as strings, the other a list of orders as strings.
 */
package com.didi.sdk.business.core.statedetection.data

import com.didi.sdk.foundation.net.BaseNetResponse

/** The hot-map places the state check recommends. */
class StateDetectHotMapRecommendResponse : BaseNetResponse() {
    var data: Data? = null

    class Data(val title: String? = null, val places: List<String>? = null)
}

/** The orders the state check finds for the driver. */
class StateDetectSelectorOrderListResponse : BaseNetResponse() {
    var data: Data? = null

    class Data(val orders: List<String>? = null)
}
