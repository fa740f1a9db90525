/*
 * Checks four HTTP clients against a MockWebServer that each test instance starts on construction
 * and shuts down afterwards. They are a multipart upload with result and progress listeners, the
 * same upload failing on a server error, a form-posting travel request whose answer arrives on the
 * main looper, and a simple GET caller plus a reachability probe. Requests are read back from the
 * server to check paths, headers and bodies, and answers delivered asynchronously are awaited with
 * a five-second deadline.
 */
package network

import android.os.Looper
import callenor.UploadRequest
import callenor.UploadTrans
import com.anbase.downup.trans.TransController
import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.business.api.LocationInfoService
import com.didi.sdk.business.core.sfc.pre.model.SFCBeginTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didichuxing.bigdata.dp.locsdk.Config
import com.didichuxing.bigdata.dp.locsdk.DNetWorkUtils
import keyreport.ReportPreferences
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rk.TravelRequests
import vb.HttpRequest
import xb.HttpRequestCaller
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HttpClientsTest {
    /**
     * JUnit builds a new instance for every test, so each test gets its own started server, which
     * tearDown shuts down.
     */
    private val server = MockWebServer().apply { start() }
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun multipartUploadSendsFieldsAndFilesWithProgress() {
        server.enqueue(MockResponse().setBody("stored"))
        // The file holds plain text so its contents can be found verbatim in the multipart body.
        val file = File(app.cacheDir, "trip.amr").apply { writeText("audio-bytes") }
        val request = UploadRequest(app, server.url("/upload").toString())
        request.addFormField("oid", "o1")
        request.addFile("file", "audio/amr", "trip.amr", file.path)
        var result: String? = null
        var progress = 0L
        request.setResultListener { result = it }
        // Only the latest current count is kept, and after the upload it must equal the file's
        // length.
        request.setProgressListener { current, _ -> progress = current }
        val transfer = UploadTrans(app, TransController(), request)
        transfer.start()
        // Waits up to five seconds for the transfer to end before the request is inspected.
        transfer.join(5000)

        val body = server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()
        // Each field part ends with CRLF and the next boundary; the file part follows its content
        // type with a blank line and ends with the closing boundary, marked by a trailing --.
        assertTrue(body.contains("name=\"oid\"\r\n\r\no1\r\n--${request.boundary}"))
        assertTrue(body.contains("filename=\"trip.amr\"\r\nContent-Type: audio/amr\r\n\r\naudio-bytes\r\n--${request.boundary}--"))
        assertEquals("stored", result)
        assertEquals(file.length(), progress)
    }

    @Test
    fun uploadStopsOnAServerError() {
        server.enqueue(MockResponse().setResponseCode(500))
        val request = UploadRequest(app, server.url("/upload").toString())
        val transfer = UploadTrans(app, TransController(), request)
        transfer.start()
        transfer.join(5000)
        // A 500 answer leaves the transfer not done and stores an error whose message names the
        // status.
        assertFalse(transfer.state.done)
        assertTrue(transfer.state.error!!.message!!.contains("500"))
    }

    @Test
    fun travelRequestsPostTheTripParams() {
        // The travel request is built from the global base URL and the current location, so both
        // must be set before the call.
        ApiConfig.getInstance().baseUrl = server.url("/").toString()
        LocationInfoService.getInstance().update("1", 30.0, 114.0)
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        var answered: SFCBeginTravelResponse? = null
        TravelRequests().beginTravel("t9", 1, object : NetRequestCallback<SFCBeginTravelResponse> {
            override fun onReceiveResponse(id: String?, response: SFCBeginTravelResponse?) {
                answered = response
            }

            override fun onReceiveError(id: String?, error: BaseNetResponse?) {}
        })
        val sent = server.takeRequest(5, TimeUnit.SECONDS)!!
        // The endpoint name is appended directly to the base URL's root path.
        assertEquals("/dBeginTravel", sent.path)
        val form = sent.body.readUtf8()
        // The form carries the trip id and the confirmation flag passed in, plus the city id taken
        // from the location service.
        assertTrue(form.contains("travel_id=t9") && form.contains("confirm_travel=1") && form.contains("city_id=1"))
        // The callback is posted to the main looper, which Robolectric runs only when idled, so
        // the test idles it in a loop for up to five seconds.
        val end = System.currentTimeMillis() + 5000
        while (answered == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(0, answered!!.errno)
    }

    @Test
    fun getCallerAndOnlineProbe() {
        server.enqueue(MockResponse().setBody("page").addHeader("X-Id", "1"))
        server.enqueue(MockResponse().setResponseCode(404))
        // Two answers are queued in order: a page with a header for the first call and a 404 for
        // the second.
        val caller = HttpRequestCaller.Default()
        val response = caller.call(HttpRequest(server.url("/p").toString(), mapOf("Accept" to "text/html")))!!
        assertEquals("page", String(response.bytes))
        assertEquals("1", response.headers["X-Id"])
        // takeRequest returns requests in arrival order, so this is the first call's request with
        // its Accept header.
        assertEquals("text/html", server.takeRequest()!!.getHeader("Accept"))
        // A non-success status yields null instead of a response.
        assertNull(caller.call(HttpRequest(server.url("/missing").toString())))

        server.enqueue(MockResponse().setResponseCode(204))
        // The probe URL is global, and each probe is answered from the next queued response: 204
        // counts as reachable and 503 as unreachable.
        Config.setNetworkProbeUrl(server.url("/generate_204").toString())
        assertTrue(DNetWorkUtils.getInstance().isNetworkReachable())
        server.enqueue(MockResponse().setResponseCode(503))
        assertFalse(DNetWorkUtils.getInstance().isNetworkReachable())

        // Stores the last-modified marker in preferences and reads the same string back.
        ReportPreferences.setConfigLastModify(app, "Tue")
        assertEquals("Tue", ReportPreferences.getConfigLastModify(app))
    }
}
