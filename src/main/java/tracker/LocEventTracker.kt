/*
 * Reports one loc_correct_info event per corrected or dropped fix, with the type and the fix's
 * latitude, longitude and accuracy as parameters.
 */
package tracker

import com.didi.sdk.business.api.EventTracker
import com.didichuxing.bigdata.dp.locsdk.common.DLocation

/** The location SDK's tracking events. */
object LocEventTracker {
    /** A fix the engine corrected or dropped ([type] "Nan" or "Correct"). */
    @JvmStatic
    fun fireLocCorrectInfoEvent(type: String, location: DLocation) {
        EventTracker.getInstance().trackEvent("loc_correct_info", mapOf(
            "type" to type, "lat" to location.latitude, "lng" to location.longitude, "accuracy" to location.accuracy))
    }
}
