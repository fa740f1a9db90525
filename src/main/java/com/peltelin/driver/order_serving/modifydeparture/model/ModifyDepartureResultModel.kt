/*
 * Holds the response body; data stays null when the answer carries none.
 */
package com.peltelin.driver.order_serving.modifydeparture.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The server's answer to a departure change. */
class ModifyDepartureResultModel : BaseNetResponse() {
    var data: Data? = null

    class Data(val departure: String? = null)
}
