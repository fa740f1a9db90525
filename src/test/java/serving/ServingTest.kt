/*
 * Robolectric tests cover order serving: starting a serving session from order JSON, intercept
 * handling and its dialog listeners, the instant order list request manager, several remote
 * request wrappers, the voice assistant with small helpers, and tracker events. Each test instance
 * builds a launcher activity and its own MockWebServer. setUp points the API config at that server
 * and clears the cached order, and tearDown resets face verification and stops the server. Replies
 * that arrive on background threads are awaited with waitFor, while work posted to the main thread
 * is flushed by idling the main looper. openedUrl consumes one started intent per call, so each
 * check sees the next intent in order.
 */
package serving

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.FaceVerifyService
import com.didi.sdk.business.api.LoginInfoService
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.carstatus.EndOffInterceptCallback
import com.didi.sdk.business.core.carstatus.InterceptViewActionListener
import com.didi.sdk.business.core.carstatus.OldInterceptDialogListener
import com.didi.sdk.business.core.carstatus.OldInterceptInfoDialogListener
import com.didi.sdk.business.core.carstatus.StartOffInterceptCallback
import com.didi.sdk.business.core.carstatus.SystemInterceptAlertListener
import com.didi.sdk.business.core.carstatus.SystemInterceptDialogListener
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.interfaces.IDiFaceVerifyResultCallback
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam
import com.didi.sdk.business.core.carstatus.common.CommonInterceptProcessor
import com.didi.sdk.business.core.orderselector.constants.OperationType
import com.didi.sdk.business.core.orderselector.constants.RequestScene
import com.didi.sdk.business.core.orderselector.model.InstantOrderListResponse
import com.didi.sdk.business.core.orderselector.view.FetchDataCallback
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderRequestManager
import com.didi.sdk.business.core.statedetection.net.StateDetectRemoteBiz
import com.didi.sdk.business.view.dialog.KfDialog
import com.didichuxing.apollo.sdk.Apollo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didichuxing.omega.sdk.Omega
import com.google.gson.Gson
import com.peltelin.driver.LauncherActivity
import com.peltelin.driver.order_serving.ServingOmegaUtil
import com.peltelin.driver.order_serving.modifydeparture.api.ModifyDepartureBiz
import com.peltelin.driver.order_serving.modifydeparture.model.ModifyDepartureResultModel
import com.peltelin.driver.order_serving.serving.component.drunkreport.DrunkReportHelper
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantHelper
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.other.recoverreport.RecoverReportManager
import com.peltelin.driver.other.recoverreport.RecoverReportStorage
import feature.DriverFeatureApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import n5.BubbleTextManager
import n5.PermissionChecker
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import rj.OrderGrabber
import sg.ServingApiImpl
import sg.SessionManager
import t5.PageNames
import uj.TouchEvent
import vj.OrderSelectorTracker
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class ServingTest {
    private val server = MockWebServer().apply { start() }
    /**
     * The activity is built while the test instance is constructed, so every test starts with a
     * freshly set-up launcher.
     */
    private val activity: FragmentActivity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    /**
     * Declared as a getter, so each use fetches the main looper's shadow at that moment.
     */
    private val main get() = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        ApiConfig.getInstance().setBaseUrl(server.url("/").toString())
        OrderCache.getInstance().setCachedOrder(null)
    }

    @After
    fun tearDown() {
        FaceVerifyService.getInstance().setVerified(false)
        server.shutdown()
    }


    /**
     * nextStartedActivity removes the intent it returns. A second call therefore sees the next
     * intent, or null if none was started.
     */
    private fun openedUrl(): String? = shadowOf(activity).nextStartedActivity?.dataString

    /**
     * On success the response object is recorded, and on failure the string "error" is recorded,
     * so a test can tell which path ran.
     */
    private fun callback(got: MutableList<Any?>) = object : NetRequestCallback<BaseNetResponse?> {
        override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
            got.add(response)
        }

        override fun onReceiveError(id: String?, error: BaseNetResponse?) {
            got.add("error")
        }
    }

    @Test
    fun servingModuleFromStartServesTheOrderAndStoresTheRecoverIds() {
        // The recover-report toggle is turned on for this test and turned off again at its end.
        Apollo.setToggle("hh_recover_report", true, null)
        LoginInfoService.getInstance().setLoginInfo("token", "d1", "138", "ticket")
        val serving = ServingApiImpl.getInstance()
        val session = ArrayList<String>()
        // The listener records lifecycle callbacks in order. The expected sequence is started when
        // serving begins, ended on clearSession, and invalid_order when the empty order JSON is
        // rejected.
        serving.sessionManager.setSessionListener(object : SessionManager.SessionListener {
            override fun onSessionStarted() { session.add("started") }
            override fun onSessionError(errorCode: String) { session.add(errorCode) }
            override fun onSessionEnded() { session.add("ended") }
        })
        // The order JSON holds an id, a state of 2 and a travel id. That state is expected as the
        // route's orderStatus, and the current order is expected to be waiting.
        serving.startServing(activity, """{"mOrderId":"o7","mOrderState":2,"mTravelId":"t1"}""")
        assertTrue(serving.isRunning)
        // While an order is being served, a second start is refused.
        assertFalse("one order at a time", serving.canStartServing(activity))
        assertEquals(2, serving.store.getRouteById("o7").orderStatus)
        assertTrue(serving.store.currentOrderMap.isWaiting)
        // With the toggle on, starting to serve stores the order id for recover reporting.
        assertEquals("o7", RecoverReportStorage.getOids())

        val before = Omega.getTrackedEvents().size
        RecoverReportManager.reportRecoverInfo()
        // single takes a predicate because the report may track other events alongside the recover
        // event.
        val event = Omega.getTrackedEvents().drop(before).single { it.eventId == "hh_driver_terminate_app_bt" }
        assertEquals("o7", event.attrs["oid"])

        // The store round-trips a plain string under a key.
        serving.store.writeString("k", "v")
        assertEquals("v", serving.store.readString("k"))
        serving.sessionManager.clearSession()
        assertFalse(serving.isRunning)
        // With no order id, "{}" does not start serving and reports invalid_order through
        // onSessionError.
        serving.startServing(activity, "{}")
        assertEquals(listOf("started", "ended", "invalid_order"), session)
        Apollo.setToggle("hh_recover_report", false, null)
    }

    @Test
    fun interceptTypesAreDispatchedOrRefused() {
        // Three inputs are refused with false: a null parameter, an unknown type 9, and type 2
        // without a dialog model.
        assertFalse(CommonInterceptProcessor.handleIntercept(null))
        assertFalse("unknown type", CommonInterceptProcessor.handleIntercept(InterceptParam(InterceptModel().apply { type = 9 })))
        assertFalse("a dialog type without a dialog", CommonInterceptProcessor.handleIntercept(InterceptParam(InterceptModel().apply { type = 2 })))

        // This is a type-1 dialog with two buttons. "Go" is highlighted and "Why" is not, and each
        // has its own URL.
        val model = Gson().fromJson("""{"type":1,"dialogModel":{"title":"Stop","button":[
            {"text":"Go","is_highlight":true,"url":"https://a.example/go"},{"text":"Why","url":"https://a.example/why"}]}}""",
            InterceptModel::class.java)
        assertTrue(CommonInterceptProcessor.handleIntercept(InterceptParam(model)))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The negative button is expected to carry the non-highlighted "Why" entry. Clicking it
        // opens its URL and dismisses the dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        main.idle()
        assertEquals("https://a.example/why", openedUrl())
        assertFalse(dialog.isShowing)

        // Type 4 opens the interrupt_url taken from otherData without showing a dialog.
        val page = Gson().fromJson("""{"type":4,"otherData":{"interrupt_url":"https://a.example/stop"}}""", InterceptModel::class.java)
        assertTrue(CommonInterceptProcessor.handleIntercept(InterceptParam(page)))
        assertEquals("https://a.example/stop", openedUrl())

        val results = ArrayList<Boolean>()
        // Type 5 runs face verification for the given session. The callback reports false before
        // the service is marked verified and true after, giving [false, true] across the two
        // calls.
        val face = Gson().fromJson("""{"type":5,"otherData":{"face_session":"s1"}}""", InterceptModel::class.java)
        val faceCallback = object : IDiFaceVerifyResultCallback {
            override fun onResult(success: Boolean) { results.add(success) }
        }
        assertTrue(CommonInterceptProcessor.handleIntercept(InterceptParam(face, null, faceCallback)))
        FaceVerifyService.getInstance().setVerified(true)
        CommonInterceptProcessor.handleIntercept(InterceptParam(face, null, faceCallback))
        assertEquals(listOf(false, true), results)

        // Type 7 requests exactly one permission, RECORD_AUDIO.
        assertTrue(CommonInterceptProcessor.handleIntercept(InterceptParam(InterceptModel().apply { type = 7 })))
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
    }

    @Test
    fun interceptDialogListenersActOnTheirButtons() {
        // An errno 0 response whose data carries left and right URLs, used by the old-style
        // listeners below.
        val response = OnlineStateServiceProvider.SetOnlineStatusResponse(0, "")
        val data = response.SetOnlineStatusData().apply { left_url = "https://a.example/left"; right_url = "https://a.example/right" }
        val old = KfDialog(activity, "Old", null, "Left", "Right")
        old.setButtonListener(OldInterceptDialogListener(data, old, activity))
        old.show()
        // On the old two-button dialog, the negative button opens right_url and dismisses the
        // dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        main.idle()
        assertEquals("https://a.example/right", openedUrl())
        assertFalse(old.isShowing())
        val info = KfDialog(activity, "Info", null, "OK", null)
        info.setButtonListener(OldInterceptInfoDialogListener(false, data, activity, info))
        info.show()
        // On the info dialog, the positive button opens left_url.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        main.idle()
        assertEquals("https://a.example/left", openedUrl())

        // Online state is forced to offline first so that a start-off is visible as a change.
        OnlineStateBusinessService.getInstance().setOnline(false)
        val single = KfDialog(activity, "Go online?", null, "Retry", null)
        single.setButtonListener(SystemInterceptDialogListener(DialogServiceProvider.DialogInfo.DialogButtonInfo(), StartOffInterceptCallback(), activity, single))
        single.show()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        main.idle()
        // With a single button, the positive button counts as a cancel. The
        // StartOffInterceptCallback then turns that cancel into going online.
        assertTrue("the single button reports cancel, which starts off", OnlineStateBusinessService.getInstance().isOnline)

        // Online state carries over from the step above. For a type-1 intercept, the negative
        // button counts as a cancel, and EndOffInterceptCallback then takes the driver offline.
        val intercept = OnlineStateServiceProvider.SetOnlineStatusResponse.InterceptData().apply { type = 1 }
        val alert = KfDialog(activity, "Stay online?", null, "Stay", "Leave")
        alert.setButtonListener(SystemInterceptAlertListener(DialogServiceProvider.DialogInfo.DialogButtonInfo(),
            EndOffInterceptCallback(intercept), activity, alert, DialogServiceProvider.DialogInfo.DialogButtonInfo()))
        alert.show()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        main.idle()
        assertFalse("cancelling a type-1 intervene ends off", OnlineStateBusinessService.getInstance().isOnline)

        val actions = ArrayList<String>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { actions.add(intent.action!!) }
        }
        // One receiver listens on both trip-end actions and records them in arrival order.
        val manager = LocalBroadcastManager.getInstance(activity)
        manager.registerReceiver(receiver, IntentFilter("action_finish_trip_end_page"))
        manager.registerReceiver(receiver, IntentFilter("action_finish_trip_end_page_resume_countdown"))
        // Three actions yield two broadcasts, in this order: (2, 4) sends finish, (2, 1) sends
        // resume-countdown, and (1, 1) sends nothing.
        InterceptViewActionListener().onAction(2, 4, null)
        InterceptViewActionListener().onAction(2, 1, null)
        InterceptViewActionListener().onAction(1, 1, null)
        main.idle()
        assertEquals(listOf("action_finish_trip_end_page", "action_finish_trip_end_page_resume_countdown"), actions)
    }

    /**
     * Replaces the capabilities of the active network. With on, the set contains only INTERNET,
     * and with off it is empty, which the request manager is expected to treat as no network.
     */
    private fun setInternet(on: Boolean) {
        val manager = activity.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    @Test
    fun instantOrderListRequestsAnswersAndRefusals() {
        setInternet(true)
        val events = ArrayList<String>()
        var orders: InstantOrderListResponse.Detail? = null
        val grabbed = ArrayList<String>()
        val fetchData = object : FetchDataCallback {
            override fun onRequest(env: uj.RequestConfig) { events.add("request") }
            override fun onCancel(env: uj.RequestConfig) { events.add("cancel") }
            override fun onNetError(env: uj.RequestConfig) { events.add("net") }
            override fun onEmpty(env: uj.RequestConfig) { events.add("empty") }
            override fun onOrderInfo(env: uj.RequestConfig, detail: InstantOrderListResponse.Detail) { events.add("orders"); orders = detail }
            override fun onDisabled(env: uj.RequestConfig, info: InstantOrderListResponse.DisableInfo) { events.add("disabled " + info.title) }
            override fun onOnlineStatus(env: uj.RequestConfig, response: OnlineStateServiceProvider.GetOnlineStatusResponse) { events.add("online") }
        }
        // Lifecycle owner, touch event and sort type are supplied through lambdas, so they are
        // read when each request is built.
        val manager = InstantOrderRequestManager(
            fetchLifecycleOwner = { activity },
            fetchTouchEvent = { TouchEvent() },
            fetchSortTYpe = { 1 },
            fetchDataCallback = fetchData,
            grabOrderCallback = object : OrderGrabber.GrabOrderCallback {
                override fun onGrabSuccess(order: BroadOrder) { grabbed.add("ok " + order.oid) }
                override fun onGrabFail(order: BroadOrder, errno: Int, errmsg: String?) { grabbed.add("fail $errno") }
            })
        // Only one response is enqueued for two calls. The auto refresh made while first-in is in
        // flight is cancelled rather than sent, giving request, cancel, orders, and the one
        // recorded body says first_in.
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"detail":{"orders":[{"oid":"b1"}]}}}"""))
        manager.requestOnFirstIn()
        manager.requestOnAutoRefresh()
        waitFor { orders != null }
        assertEquals(listOf("request", "cancel", "orders"), events)
        // Orders returned for first-in are expected to come back with mPullType set to 4.
        assertEquals(4, orders!!.orders!!.single().mPullType)
        assertTrue(server.takeRequest().body.readUtf8().contains("operation=first_in"))

        events.clear()
        // errno 10001 with disable info reaches onDisabled with the info's title.
        server.enqueue(MockResponse().setBody("""{"errno":10001,"errmsg":"closed","data":{"orderSelectorDisableInfo":{"title":"Closed"}}}"""))
        manager.requestOnLoadMore()
        waitFor { events.size == 2 }
        // A non-zero errno that carries onlineStatusResponse reaches onOnlineStatus.
        server.enqueue(MockResponse().setBody("""{"errno":3,"data":{"onlineStatusResponse":{"errno":0}}}"""))
        manager.requestOnPullRefresh(true)
        waitFor { events.size == 4 }
        // errno 10001 with no data falls through to onEmpty.
        server.enqueue(MockResponse().setBody("""{"errno":10001}"""))
        manager.requestOnPullRefresh(true)
        waitFor { events.size == 6 }
        // Each request adds "request" and then one outcome. That is why the waits target sizes 2,
        // 4 and 6.
        assertEquals("a refused errno comes with its data", listOf("request", "disabled Closed", "request", "online", "request", "empty"), events)

        events.clear()
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        // The list request is made while the grab is still in flight, so it is cancelled without
        // being sent, and the grab succeeds for b1.
        manager.grabOrder(BroadOrder("b1"), TouchEvent())
        manager.requestOnGrabFailed()
        waitFor { grabbed.isNotEmpty() }
        assertEquals(listOf("ok b1"), grabbed)
        assertEquals("no list request while striving", listOf("cancel"), events)

        // With no internet, auto refresh reports cancel and then net at once, without touching the
        // server, so no waitFor is needed.
        setInternet(false)
        manager.requestOnAutoRefresh()
        assertEquals(listOf("cancel", "net"), events)
        // The manager is released at the end of the test.
        manager.release()
    }

    @Test
    fun stateDetectionDepartureAndDrunkReportRequestsReachTheApiHost() {
        val got = ArrayList<Any?>()
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        // The status check is callback-based. Its path is compared without the query string.
        StateDetectRemoteBiz().checkDriverStatusAsync(callback(got))
        waitFor { got.isNotEmpty() }
        assertEquals("/dCheckDriverStatus", server.takeRequest().path!!.substringBefore('?'))

        server.enqueue(MockResponse().setBody("""{"errno":3,"errmsg":"No heat"}"""))
        // runCatching inside async turns the thrown exception into the Result, whose message is
        // expected to be the response's errmsg.
        val hot = GlobalScope.async(Dispatchers.IO) { runCatching { StateDetectRemoteBiz().requestHotMapRecommend() } }
        waitFor { hot.isCompleted }
        assertEquals("No heat", hot.getCompleted().exceptionOrNull()!!.message)
        // takeRequest consumes the recorded request, so the next takeRequest belongs to the next
        // call.
        server.takeRequest()
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"orders":["c1"]}}"""))
        val cyborg = GlobalScope.async(Dispatchers.IO) { StateDetectRemoteBiz().requestCyborgOrder() }
        waitFor { cyborg.isCompleted }
        assertEquals(listOf("c1"), cyborg.getCompleted().data!!.orders)
        server.takeRequest()
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        got.clear()
        // The suspend call is launched in GlobalScope, and its completion is observed through the
        // callback.
        GlobalScope.launch { StateDetectRemoteBiz().requestUpdateDriverFeature(listOf(DriverFeatureApi.UpdateRequest.Feature("voice", "1")), callback(got)) }
        waitFor { got.isNotEmpty() }
        // The feature name is expected in the sent request body.
        assertTrue(server.takeRequest().body.readUtf8().contains("voice"))

        got.clear()
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"departure":"Gate 2"}}"""))
        // The departure reply is parsed into the result model, and the update id is sent in the
        // form body.
        ModifyDepartureBiz().updateDeparture("u1", "o1", object : NetRequestCallback<ModifyDepartureResultModel> {
            override fun onReceiveResponse(id: String?, response: ModifyDepartureResultModel?) { got.add(response) }
            override fun onReceiveError(id: String?, error: BaseNetResponse?) { got.add("error") }
        })
        waitFor { got.isNotEmpty() }
        assertEquals("Gate 2", (got.single() as ModifyDepartureResultModel).data!!.departure)
        assertTrue(server.takeRequest().body.readUtf8().contains("update_id=u1"))

        val outcomes = ArrayList<String>()
        val broadcasts = ArrayList<String>()
        // Counts the drunk-report-succeeded broadcast.
        LocalBroadcastManager.getInstance(activity).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { broadcasts.add(intent.action!!) }
        }, IntentFilter("com.didi.sdk.business.api.action.drunk_report_succeed"))
        val tripCallback = object : DrunkReportHelper.TripInfoPageReportCallback() {
            // super is called so the base class's success handling still runs alongside the
            // recorded outcome.
            override fun onReportSucceeded(info: DrunkReportResult.Data) { super.onReportSucceeded(info); outcomes.add("ok " + info.title) }
            override fun onReportFailed() { outcomes.add("failed") }
        }
        // An empty second argument fails at once. No response is enqueued and no request is made.
        DrunkReportHelper.reportFromTripInfoPage("o1", "", "yes", tripCallback)
        assertEquals("an empty argument fails with no request", listOf("failed"), outcomes)
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"title":"Reported"}}"""))
        // A successful report adds "ok Reported" and sends one success broadcast.
        DrunkReportHelper.reportFromTripInfoPage("o1", "q1", "yes", tripCallback)
        waitFor { outcomes.size == 2 }
        assertEquals("ok Reported", outcomes[1])
        assertEquals(1, broadcasts.size)
        // errno 1 reaches onRequestFailed.
        server.enqueue(MockResponse().setBody("""{"errno":1}"""))
        DrunkReportHelper.requestWhenWaitPassenger("o1", object : DrunkReportHelper.RequestReportInfoCallback {
            override fun onRequestFailed() { outcomes.add("info failed") }
            override fun onRequestSucceeded(info: DrunkReportInfo.Data) { outcomes.add("info") }
        })
        waitFor { outcomes.size == 3 }
        assertEquals("info failed", outcomes[2])
    }

    @Test
    fun voiceAssistantTasksAndHelpers() {
        val heard = ArrayList<String>()
        val task = VoiceAssistantHelper.createTask(object : IAssistantRecognizeCallback {
            override fun onRecognized(processId: String?, robotId: Int, recognitionList: List<String?>) {
                heard.add("$processId ${recognitionList.joinToString()}")
            }
        })
        // Of the four updates, only the first reaches the callback. 5 after 10 is dropped as
        // stale, 11 is muted while needCallback is false, and 12 arrives after releaseTask.
        VoiceAssistantHelper.updateRecognition(task, 10, "p1", 0, 1, 2, listOf("go home"))
        VoiceAssistantHelper.updateRecognition(task, 5, "p0", 0, 1, 2, listOf("stale"))
        VoiceAssistantHelper.setNeedCallback(task, false)
        VoiceAssistantHelper.updateRecognition(task, 11, "p2", 0, 1, 2, listOf("muted"))
        VoiceAssistantHelper.setNeedCallback(task, true)
        VoiceAssistantHelper.releaseTask(task)
        VoiceAssistantHelper.updateRecognition(task, 12, "p3", 0, 1, 2, listOf("released"))
        assertEquals(listOf("p1 go home"), heard)
        // The voice data source is expected to mirror the audio record service's recording state.
        assertEquals(com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService.getInstance().isRecording, VoiceAssistantHelper.voiceDataSource()!!.isRecording())

        val texts = BubbleTextManager.getInstance()
        // Adding an empty list keeps the earlier texts, and an unknown key picks an empty string.
        texts.addTexts("k", listOf("one"))
        texts.addTexts("k", emptyList())
        assertEquals("an empty list keeps the earlier texts", "one", texts.pickTextFor("k"))
        assertEquals("", texts.pickTextFor("none"))
        // MAIN_PAGE maps to the analytics name "homepage".
        assertEquals("homepage", PageNames.toAnalyticsName(PageNames.MAIN_PAGE))

        val checker = PermissionChecker(activity)
        // The checker reads the current grant state on each call, so denying and then granting
        // flips its result.
        shadowOf(activity.application).denyPermissions(Manifest.permission.RECORD_AUDIO)
        assertFalse(checker.checkRecordAudio())
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        assertTrue(checker.checkRecordAudio())
    }

    @Test
    fun servingAndSelectorTrackersSendTheirEvents() {
        val before = Omega.getTrackedEvents().size
        // A null argument is tracked as an empty order_id.
        ServingOmegaUtil.reportVerifyCodePageSwitch(null)
        // The card pick is tracked with module 3 and no label.
        OrderSelectorTracker.trackCardPick("s1", "o1", 3)
        val events = Omega.getTrackedEvents().drop(before)
        assertEquals(listOf("hh_pas_verify_code_pg_sw", "hh_choose_order_card_pick_ck"), events.map { it.eventId })
        assertEquals("", events[0].attrs["order_id"])
        assertEquals(3, events[1].attrs["module"])
        assertNull(events[1].label)
    }
}
