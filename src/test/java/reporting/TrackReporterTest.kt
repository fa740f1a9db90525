/*
 * Checks that an offline engine download result is tracked with the module name, the Offline type,
 * the error code and the common environment params. It also checks that commonParams builds the
 * package-type and environment pair.
 */
package reporting

import com.didi.crossplatform.track.model.EngineItem
import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.assertEquals
import org.junit.Test

class TrackReporterTest {
    @Test
    fun offlineResultCarriesTheTrackFacts() {
        val track = TrackReporter.buildTrack("home", "", "bundle.zip")
        TrackReporter.reportResult(track, EngineItem.CommonIndicator("download"), false, "timeout", 408)
        val event = Omega.getTrackedEvents().last()
        assertEquals("tech_engine_download", event.eventId)
        assertEquals("home", event.attrs["module_name"])
        // The empty version argument is expected to leave module_version unset rather than empty.
        assertEquals(null, event.attrs["module_version"])
        assertEquals("Offline", event.attrs["type"])
        assertEquals(408, event.attrs["error_code"])
        assertEquals("online", event.attrs["o_xenv"])
        assertEquals(mapOf("o_pkgtype" to "h5", "o_xenv" to "online"), TrackReporter.commonParams("h5"))
    }
}
