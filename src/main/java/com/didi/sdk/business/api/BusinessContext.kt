/*
 * Computes businessId from the sign-in record on every read and keeps carLevel as a volatile
 * string.
 */
package com.didi.sdk.business.api

/** The business the driver works in: its line ([businessId], from sign-in) and car level. */
class BusinessContext private constructor() {

    /**
     * Null or non-numeric ids give 0. For example, "12" gives 12 and "x" gives 0.
     */
    val businessId: Int get() = LoginInfoService.getInstance().businessId?.toIntOrNull() ?: 0

    @Volatile
    var carLevel: String = ""

    companion object {
        private val INSTANCE = BusinessContext()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
