/*
 * Holds two answer models on BaseNetResponse, each with nullable data carrying one text: the
 * business area or the destination county.
 */
package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The business area the carpool home shows. */
class SFCBusinessAreaResponse : BaseNetResponse() {
    var data: Data? = null

    class Data(val businessArea: String? = null)
}

/** The destination county the carpool home shows. */
class SFCDestCountyResponse : BaseNetResponse() {
    var data: Data? = null

    class Data(val destCounty: String? = null)
}
