/*
 * Response types read from server JSON; a missing data block or route list stays null, and missing
 * numbers stay 0.
 */
package com.peltelin.driver.order_serving.carpool.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** One planned route of a carpool trip, for the order [oid]. */
class NRoutePlanData(val oid: String? = null, val routeId: String? = null, val eta: Int = 0, val distance: Int = 0)

/** The server's route plans of a trip. */
class QueryRoutePlanningResponse : BaseNetResponse() {
    var data: Data? = null

    class Data(val routeList: List<NRoutePlanData>? = null)
}
