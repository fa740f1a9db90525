/*
 * Passes an event id and its attribute map straight to Omega.trackEvent.
 */
package iw

import com.didichuxing.omega.sdk.Omega

/**
 * OMEGA 埋点跟踪器.
 */
object OmegaTracker {

    fun track(eventId: String?, mapTracks: Map<String, Any>) {
        Omega.trackEvent(eventId, mapTracks)
    }
}
