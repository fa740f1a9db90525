/*
 * Groups location-report constants in a companion object so callers read them as compile-time
 * values without creating an instance.
 */
package com.didi.sdk.business.core.locationreport

class LocationReportConstants {
    companion object {
        const val DEFAULT_UPLOAD_LOCATION_MAX_NUMBER = 500
        const val REQ_UP_BASIC_INFO = 12
        const val REQ_UP_ORDR_TRACK = 10
        const val DEFAULT_MAX_LOC_AGE = Int.MAX_VALUE
        const val PARAM_COLLECT_INFO = "param_collect_info"
        const val PARAMS_OID = "params_oid"
    }

}
