// Stand-in for the maker's location SDK: checks of a fix.
package com.didichuxing.bigdata.dp.locsdk.common.ext

import com.didichuxing.bigdata.dp.locsdk.common.DLocation

/** Whether the fix carries NaN coordinates or accuracy. */
fun DLocation.isNaNError(): Boolean = latitude.isNaN() || longitude.isNaN() || accuracy.isNaN()

/** Whether the fix lies on the earth and is not the empty 0,0 point. */
fun DLocation.isLocationValid(): Boolean =
    latitude in -90.0..90.0 && longitude in -180.0..180.0 && !(latitude == 0.0 && longitude == 0.0)
