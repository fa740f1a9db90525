/*
 * Robolectric tests that drive the shared request manager against a local MockWebServer, checking
 * what each request sends and which callback it reaches. setUp points the base URL at the server
 * and stores login details, so every request goes there with a token header. Answers come through
 * the main looper, which Recorder.await idles until a callback fires or time runs out.
 */
package com.didi.sdk.foundation.net

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.business.api.LoginInfoService
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.apollo.sdk.Apollo
import com.peltelin.driver.app.providerdelegate.api.SignAgreementBiz
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NetRequestManagerTest {
    /**
     * The typed body that answers are parsed into; data holds the JSON field of the same name.
     */
    class DocResponse : BaseNetResponse() {
        var data: String? = null
    }

    class Recorder : NetRequestCallback<DocResponse> {
        var id: String? = null
        var response: DocResponse? = null
        var error: BaseNetResponse? = null
        override fun onReceiveResponse(id: String?, response: DocResponse?) {
            this.id = id
            this.response = response
        }

        override fun onReceiveError(id: String?, error: BaseNetResponse?) {
            this.id = id
            this.error = error
        }

        /**
         * Idles the main looper between checks so callbacks queued there can run. The loop ends on
         * the first response or error, or after ms, so a test that expects silence waits the full
         * time.
         */
        fun await(ms: Long = 5000): Recorder {
            val end = System.currentTimeMillis() + ms
            while (response == null && error == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            return this
        }
    }

    private val server = MockWebServer()
    private val manager = NetRequestManager.getInstance()

    @Before
    fun setUp() {
        server.start()
        ApiConfig.getInstance().baseUrl = server.url("/").toString()
        // The token tk set here is what the first test expects in the token header.
        LoginInfoService.getInstance().setLoginInfo("tk", "7", "555", "ticket")
    }

    @After
    fun tearDown() {
        server.shutdown()
        Apollo.setToggle("hhdriver_request_params_control", false, null)
    }

    /**
     * Every request carries doc_id=d1 and an empty-valued param. The tests read doc_id from the
     * query for GET and from the form body for POST.
     */
    private fun param(path: String, type: NetRequestType = NetRequestType.GET) =
        NetParam.Builder().setPath(path).setRequestType(type).addParam("doc_id", "d1").addParam("empty", "").build()

    @Test
    fun getRequestCarriesParamsAndHeadersAndAnswersTyped() {
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":"ok"}""").addHeader("Minsys", "m1"))
        val recorder = Recorder()
        assertTrue(manager.isReady)
        assertNotNull(manager.request(param("doc/get"), recorder))

        assertEquals("ok", recorder.await().response!!.data)
        val sent = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/doc/get", sent.requestUrl!!.encodedPath)
        assertEquals("d1", sent.requestUrl!!.queryParameter("doc_id"))
        assertEquals("tk", sent.getHeader("token"))
        // The Minsys header of the answer ends up in the manager's kvStorage.
        assertEquals("m1", manager.kvStorage.minsys)
    }

    @Test
    fun refusedErrnoIsAnAnswerAndFailedCallsReachOnReceiveError() {
        server.enqueue(MockResponse().setBody("""{"errno":40001,"errmsg":"denied","data":"why"}"""))
        val denied = Recorder()
        manager.request(param("doc/post", NetRequestType.POST), denied)
        // A nonzero errno is still a parsed answer: it reaches onReceiveResponse with its data,
        // not onReceiveError.
        assertEquals("why", denied.await().response!!.data)
        assertEquals(40001, denied.response!!.errno)
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8().startsWith("doc_id=d1"))

        // An HTTP 500 and, below, a body that is not JSON both reach onReceiveError with errno -1.
        server.enqueue(MockResponse().setResponseCode(500))
        val failed = Recorder()
        manager.request(param("doc/post"), failed)
        assertEquals(-1, failed.await().error!!.errno)
        server.enqueue(MockResponse().setBody("not json"))
        val broken = Recorder()
        manager.request(param("doc/post"), broken)
        assertEquals(-1, broken.await().error!!.errno)

        // A param with an empty base URL is refused at once, and request returns null instead of a
        // call.
        assertNull(manager.request(NetParam.Builder().setBaseUrl("").build(), Recorder()))
    }

    @Test
    fun destroyedLifecycleDropsTheAnswer() {
        // The 300 ms body delay keeps the answer in flight while the owner moves to DESTROYED.
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":"late"}""").setBodyDelay(300, TimeUnit.MILLISECONDS))
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        val recorder = Recorder()
        // Cast to an OkHttp Call so the test can check that it was cancelled.
        val call = manager.requestWithLifecycle(owner.lifecycle, param("doc/get"), recorder) as okhttp3.Call
        owner.registry.currentState = Lifecycle.State.DESTROYED
        assertTrue("the destroyed owner's call is cancelled", call.isCanceled())
        recorder.await(1000)
        assertNull(recorder.response)
    }

    @Test
    fun cancelledRequestNeverAnswers() {
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":"late"}""").setHeadersDelay(300, TimeUnit.MILLISECONDS))
        val recorder = Recorder()
        // Cancelling right after sending, while the headers are held back 300 ms, must silence
        // both callbacks.
        manager.cancel(manager.request(param("doc/get"), recorder))
        recorder.await(1000)
        assertNull(recorder.response)
        assertNull(recorder.error)
    }

    @Test
    fun newClientSendsOnlyToTheAppHost() {
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":"new"}"""))
        val recorder = Recorder()
        // The q value holds &, =, a space and # to check that it is encoded as one query value.
        manager.requestWithNewClient(param("doc/new").toBuilder().addParam("q", "a&b=c #1").build(), recorder)
        val sent = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertTrue(sent.path!!.startsWith("/doc/new?doc_id=d1"))
        assertEquals("a&b=c #1", sent.requestUrl!!.queryParameter("q"))
        assertEquals("new", recorder.await().response!!.data)

        val refused = Recorder()
        // A base URL on another host gets errno -1 through onReceiveError.
        manager.requestWithNewClient(param("doc/new").toBuilder().setBaseUrl("http://other.example/").build(), refused)
        assertEquals(-1, refused.await().error!!.errno)
    }

    @Test
    fun signAgreementPostsSceneAndDoc() {
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        val answers = mutableListOf<Int>()
        // requestSignAgreement runs inside runBlocking, but its answer is awaited further down by
        // idling the main looper.
        runBlocking {
            SignAgreementBiz.requestSignAgreement("online", "doc9", object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
                    answers += response!!.errno
                }

                override fun onReceiveError(id: String?, error: BaseNetResponse?) {
                    answers += error!!.errno
                }
            })
        }
        val sent = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertTrue(sent.path!!.startsWith("/dSignAgreement/index?"))
        assertEquals("online", sent.requestUrl!!.queryParameter("scene"))
        assertEquals("doc9", sent.requestUrl!!.queryParameter("doc_id"))
        val end = System.currentTimeMillis() + 5000
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf(0), answers)
    }
}
