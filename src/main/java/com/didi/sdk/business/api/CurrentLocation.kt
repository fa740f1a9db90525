/*
 * Reads the position and city afresh from LocationInfoService on each access, so nothing is cached
 * here.
 */
package com.didi.sdk.business.api

/** Where the driver is now, read from [LocationInfoService]. */
class CurrentLocation private constructor() {
    val lat: Double get() = LocationInfoService.getInstance().lat
    val lng: Double get() = LocationInfoService.getInstance().lng
    /**
     * A null or non-numeric stored id, such as "abc", becomes 0.
     */
    val cityId: Int get() = LocationInfoService.getInstance().cityId?.toIntOrNull() ?: 0
    val cityName: String? get() = LocationInfoService.getInstance().cityName

    companion object {
        private val INSTANCE = CurrentLocation()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
