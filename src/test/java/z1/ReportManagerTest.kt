/*
 * Robolectric test that starts the shared ReportManager against a local MockWebServer, reports one
 * code and one exception, and checks the three JSON bodies posted. Bodies are found by their
 * content rather than by arrival order, so the test checks their fields but not their sequence.
 */
package z1

import config.DomainConfig
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import params.InitParams
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ReportManagerTest {
    @Test
    fun initSendsTheStartEventThenCodesAndExceptions() {
        val server = MockWebServer()
        repeat(3) { server.enqueue(MockResponse()) }
        server.start()
        DomainConfig.setReportDomain(server.url("/report").toString())
        val manager = ReportManager.getInstance()
        manager.init(RuntimeEnvironment.getApplication(), InitParams("tk", "g1", "key"))
        manager.reportCode(EventCodes.EVENT_CODE_1, 7)
        manager.reportException(IllegalStateException("boom"))

        // Each takeRequest waits up to 5 seconds and returns null on timeout, so fewer than three
        // posts fail here at the !!.
        val bodies = (1..3).map { JSONObject(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()) }
        server.shutdown()
        // The empty "{}" detail tells the start event apart from the code report, whose detail
        // carries code 7.
        val start = bodies.first { it.getString("eventId") == EventCodes.EVENT_CODE_1 && it.getString("eventDetail") == "{}" }
        assertEquals(EventCodes.EVENT_CODE_1, start.getString("eventId"))
        assertEquals("g1", start.getString("greatId"))
        assertEquals("tk", start.getString("token"))
        assertEquals(7, JSONObject(bodies.first { JSONObject(it.getString("eventDetail")).has("code") }.getString("eventDetail")).getInt("code"))
        // single() fails if the exception was posted zero times or more than once.
        val exception = bodies.single { it.getString("eventId") == EventCodes.EVENT_CODE_MINUS_110 }
        assertEquals("boom", JSONObject(exception.getString("eventDetail")).getString("desc"))
    }
}
