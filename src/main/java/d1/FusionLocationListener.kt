/*
 * Callback that DefaultFusionLocationProvider calls once per delivered fix, on the thread that
 * delivered it.
 */
package d1

import android.location.Location

/** Hears the fused fixes of a [FusionLocationProvider], with their source (SOURCE_*). */
interface FusionLocationListener {
    fun onFusionLocation(location: Location, source: Int)
}
