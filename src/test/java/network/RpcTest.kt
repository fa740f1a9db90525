/*
 * Checks RPC services that a factory builds from annotated interfaces, against a MockWebServer.
 * The cases are a GET whose map becomes the query string, a JSON-body POST with a separate query
 * map and a typed answer, form posts with joined paths, an HTTP error turned into a failure, and
 * an unannotated interface. Answers reach the callbacks on the main looper, so each test waits
 * through Answer.await, which idles that looper until a value or an error arrives.
 */
package network

import android.os.Looper
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.RpcServiceFactory
import com.didichuxing.security.ocr.doorgod.model.DoorGodResponse
import com.didichuxing.security.ocr.doorgod.model.VinAnalysisRespResult
import j30.RiskGodRpcService
import keyreport.rpc.EventVoteApi
import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import map.rpc.FavoriteResult
import map.rpc.FavoriteRpcService
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import xd.FreePayService
import java.io.IOException
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RpcTest {
    /**
     * Started on construction, so every test instance has its own server, which tearDown shuts
     * down.
     */
    private val server = MockWebServer().apply { start() }
    private val factory = RpcServiceFactory()

    /**
     * Records whichever callback arrives, so a test can read the value or the failure after
     * waiting.
     */
    class Answer<T> : RpcService.Callback<T> {
        var value: T? = null
        var error: IOException? = null
        override fun onSuccess(value: T) {
            this.value = value
        }

        override fun onFailure(e: IOException) {
            error = e
        }

        // Idles the main looper every 10 ms until a value or an error is set or five seconds pass,
        // then returns itself so calls can be chained; on timeout both stay null.
        fun await(): Answer<T> {
            val end = System.currentTimeMillis() + 5000
            while (value == null && error == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            return this
        }
    }

    @After
    fun tearDown() = server.shutdown()

    private fun base() = server.url("/").toString()

    @Test
    fun queryServiceSendsGetAndAnswersText() {
        server.enqueue(MockResponse().setBody("free"))
        val answer = Answer<String>()
        factory.newRpcService(FreePayService::class.java, base()).getInfo(mapOf("oid" to "o1"), answer)
        // The base URL's root is joined with the service path, and the map is appended as a query.
        assertEquals("/freepay/info?oid=o1", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        assertEquals("free", answer.await().value)
    }

    @Test
    fun jsonBodyServiceParsesTheTypedAnswer() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"vin":"LVX123"}}"""))
        val answer = Answer<DoorGodResponse<VinAnalysisRespResult>>()
        factory.newRpcService(RiskGodRpcService::class.java, base())
            .analyzeVin(mapOf("image" to "abc"), mapOf("token" to "t"), answer)
        val sent = server.takeRequest(5, TimeUnit.SECONDS)!!
        // The second map lands in the query string, while the first is sent as the JSON body.
        assertEquals("/sec/risk-gateway/common/risk_god_vin_analysis_sdk?token=t", sent.path)
        assertEquals("POST", sent.method)
        assertEquals("abc", JSONObject(sent.body.readUtf8()).getString("image"))
        // Only the prefix of Content-Type is checked, since a charset may follow.
        assertTrue(sent.getHeader("Content-Type")!!.startsWith("application/json"))
        assertEquals("LVX123", answer.await().value!!.data.vin)
    }

    @Test
    fun formServiceJoinsPathsAndReportsHttpErrors() {
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        val deleted = Answer<FavoriteResult>()
        val favorites = factory.newRpcService(FavoriteRpcService::class.java, base())
        favorites.deleteFavorite(mapOf("id" to 7), deleted)
        val sent = server.takeRequest(5, TimeUnit.SECONDS)!!
        // The path is joined under the root of the base URL, and the map is form-encoded into the
        // body.
        assertEquals("/fav/delete", sent.path)
        assertEquals("id=7", sent.body.readUtf8())
        assertEquals(0, deleted.await().value!!.errno)

        server.enqueue(MockResponse().setResponseCode(503))
        val failed = Answer<String>()
        favorites.updateFavorite(mapOf("id" to 7), failed)
        // A 503 goes to onFailure with the status in the message, not to onSuccess.
        assertTrue(failed.await().error!!.message!!.contains("503"))
    }

    @Test
    fun plainInterfaceSendsItsMapAsQuery() {
        server.enqueue(MockResponse().setBody("{}"))
        val answer = Answer<EventVoteDetail>()
        factory.newRpcService(EventVoteApi::class.java, base()).fetchVoteDetail(hashMapOf("event" to "e1"), answer)
        // With no path annotation the request goes to the base root, and the map becomes the
        // query.
        assertEquals("/?event=e1", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        // An empty JSON object still yields an instance of the declared type.
        assertTrue(answer.await().value is EventVoteDetail)
    }
}
