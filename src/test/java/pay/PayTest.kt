/*
 * Drives the payment sign flow and the pay UI inside a real LauncherActivity under Robolectric.
 * The sign tests swap in a canned channel answer, start SignWithUIFragment, idle the main looper
 * and then read the toast or the latest dialog, recording each finish in a list. A MockWebServer
 * stands in for the pay host whenever the flow queries the sign status. The other tests show the
 * pay dialogs and the pay-later guide and check texts, button actions and tracked events, and the
 * last one builds pay request params and maps answers through HttpCallback. tearDown clears the
 * static answer and the pay params so that tests never see each other's state.
 */
package pay

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.payment.channel.ChannelSignClient
import com.didi.payment.sign.sdk.open.param.SignParam
import com.didi.payment.sign.sdk.sign.SignChannel
import com.didi.payment.sign.sdk.sign.SignWithUIFragment
import com.didi.sdk.business.api.HostManager
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.annotation.BodyParameter
import com.didichuxing.foundation.rpc.annotation.Path
import com.didichuxing.omega.sdk.Omega
import com.kf.universal.base.dialog.UniversalPayCommonDialog
import com.kf.universal.base.dialog.UniversalPayErrorDialog
import com.kf.universal.base.dialog.WithoutCodeGuideDialog
import com.kf.universal.base.http.HttpManager
import com.kf.universal.base.http.callback.HttpCallback
import com.kf.universal.base.http.callback.PayServiceCallback
import com.kf.universal.base.http.model.BaseResponse
import com.kf.universal.base.http.model.Error
import com.kf.universal.base.omega.OmegaUtils
import com.kf.universal.base.omega.OrderStore
import com.kf.universal.open.param.UniversalPayParams
import com.kf.universal.pay.biz.model.ErrorMessage
import com.kf.universal.pay.sdk.method.model.SignGuideModel
import com.peltelin.driver.LauncherActivity
import com.peltelin.driver.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import rd.SignListener
import transaction.TransactionInfo
import java.io.IOException
import java.util.concurrent.TimeUnit
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class PayTest {
    /**
     * Started on construction; the tests that need it point the pay host or HttpManager at it.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * setup runs the activity through create, start and resume, so fragments and dialogs can be
     * shown straight away.
     */
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity: FragmentActivity = controller.get()
    /**
     * A getter, so every use reads the main looper's shadow afresh; idling it runs posted work
     * such as dialogs, toasts and callbacks.
     */
    private val main get() = shadowOf(Looper.getMainLooper())
    /**
     * Each sign finish is appended in order as a pair of success and channel id.
     */
    private val finished = ArrayList<Pair<Boolean, Int>>()
    private val listener = object : SignListener {
        override fun onSignFinished(success: Boolean, channelId: Int) {
            finished.add(success to channelId)
        }
    }

    @After
    fun tearDown() {
        ChannelSignClient.setAnswer(null)
        OrderStore.instance.payParams = null
        server.shutdown()
    }

    /**
     * Sets the answer the fake channel client returns, starts the sign flow for channel 194 and
     * idles the main looper, so the resulting toast or dialog exists before the test looks.
     */
    private fun sign(code: Int, msg: String, data: String? = null, polling: Boolean = false) {
        ChannelSignClient.setAnswer(ChannelSignClient.Answer(code, msg, data))
        SignWithUIFragment.start(null, activity, SignParam(194), polling, listener)
        main.idle()
    }


    /** The last sign dialog shown (progress dialogs are alert dialogs too). */
    private fun latest() = ShadowDialog.getShownDialogs().filterIsInstance<android.app.AlertDialog>().last { it !is android.app.ProgressDialog }

    /**
     * The shadow of latest(), used to read the dialog's title and message.
     */
    private fun alert() = shadowOf(latest())

    @Test
    fun signFlowHandlesEachResultCode() {
        // No answer has been set yet, so this first start fails with the unsigned toast and
        // records a failure.
        SignWithUIFragment.start(null, activity, SignParam(194), false, listener)
        main.idle()
        assertEquals("an unsigned channel fails with its toast", "Not signed", ShadowToast.getTextOfLatestToast())
        // Code 0 toasts the message and records a success, so after two starts the list holds one
        // failure followed by one success.
        sign(0, "Signed")
        assertEquals("Signed", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(false to 194, true to 194), finished)

        sign(-2, "Bank busy")
        // The answer is switched to success before the retry is clicked, so the retry's result
        // shows that the flow signs again.
        ChannelSignClient.setAnswer(ChannelSignClient.Answer(0, "", null))
        latest().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        main.idle()
        assertEquals("the retry signs again", true to 194, finished.last())

        // The url in the data is opened in a view activity when the positive button is clicked.
        sign(-6, "See details", """{"url":"https://pay.example/why"}""")
        latest().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        main.idle()
        assertEquals("https://pay.example/why", shadowOf(activity).nextStartedActivity.dataString)

        // These codes show their message in an alert, and data that is not JSON still shows the
        // plain message.
        sign(-7, "Card expired")
        assertEquals("Card expired", alert().message.toString())
        sign(-3, "Pending", "not json")
        assertEquals("Pending", alert().message.toString())

        // The positive button of this code's dialog finishes the activity.
        sign(-4, "Contract closed")
        latest().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        main.idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aTitledFailureQueriesThePayHostAndPollingResumes() {
        // The status query goes to the pay host, so the host is pointed at the local server.
        HostManager.getInstance().payHost = server.url("/").toString()
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"status":0,"msg":"Signed now"}}"""))
        // With JSON data holding a title and content, the alert takes its title from the data.
        sign(-3, "Pending", """{"title":"Almost done","content":"Confirm in the bank app"}""")
        assertEquals("Almost done", alert().title.toString())
        latest().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Clicking the button queries the sign status; a status of 0 becomes a success, so the
        // list reaches two entries.
        waitFor { finished.size == 2 }
        assertEquals("/sign/status", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        assertEquals(true to 194, finished.last())

        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"status":-5,"msg":"Still waiting"}}"""))
        sign(-5, "Waiting", polling = true)
        // The fragment is found by its tag so that activity results can be delivered straight to
        // it.
        val fragment = activity.supportFragmentManager.findFragmentByTag("SignWithUIFragment")!!
        fragment.onActivityResult(1, Activity.RESULT_OK, null)
        // signChannel is private, so it is read by reflection to check that the result reached it.
        val channel = SignWithUIFragment::class.java.getDeclaredField("signChannel").apply { isAccessible = true }.get(fragment) as SignChannel
        assertEquals(Activity.RESULT_OK, channel.lastActivityResult)
        // Pausing and resuming while polling queries the status again, and the queued answer's
        // message is shown in a toast.
        controller.pause().resume()
        waitFor { ShadowToast.getTextOfLatestToast() == "Still waiting" }
        assertEquals("Still waiting", ShadowToast.getTextOfLatestToast())

        // A null sign parameter is expected to add no finish, leaving the four entries that the
        // steps above recorded.
        SignWithUIFragment.start(null, activity, null, false, listener)
        main.idle()
        assertEquals("no sign param, no sign", 4, finished.size)
    }

    @Test
    fun payDialogsShowTheirTextsAndRunTheirButtons() {
        var ran = 0
        // setButton takes the label and the action that runs on click.
        val dialog = UniversalPayCommonDialog().apply {
            setTitle("Pay failed")
            setDetail("Try another card")
            setButton("OK") { ran++ }
        }
        dialog.show(activity.supportFragmentManager, "common")
        main.idle()
        val view = dialog.requireView()
        assertEquals("Pay failed", view.findViewById<TextView>(R.id.universal_common_dialog_title).text.toString())
        view.findViewById<View>(R.id.universal_common_dialog_btn).performClick()
        main.idle()
        assertEquals(1, ran)
        // The click runs the action once and dismisses the dialog.
        assertFalse(dialog.isAdded)

        val error = UniversalPayErrorDialog()
        // A confirm button alone supplies the button text.
        error.showError(ErrorMessage().apply { message = "Limit reached"; confirmBtn = ErrorMessage.Button().apply { text = "Later" } })
        assertEquals("Later", error.buttonText)
        error.showError(ErrorMessage().apply {
            message = "x"; confirmBtn = ErrorMessage.Button().apply { text = "Later" }; cancelBtn = ErrorMessage.Button().apply { text = "Close" }
        })
        assertEquals("the cancel button wins", "Close", error.buttonText)
        // The dialog is shown here, so the next showError updates a dialog that is already added.
        error.show(activity.supportFragmentManager, "error")
        main.idle()
        // With no buttons given, the text falls back to Confirm.
        error.showError(ErrorMessage().apply { message = "Oops" })
        assertEquals("Confirm", error.buttonText)
    }

    @Test
    fun withoutCodeGuideSignsOrPaysDirectlyAndTracks() {
        val modes = ArrayList<Int>()
        val before = Omega.getTrackedEvents().size
        // The model's strings fill the title, and the callback receives the mode chosen by each
        // button.
        val guide = WithoutCodeGuideDialog()
        guide.setData(SignGuideModel("Ride first", "Pay later", "Save 2", payChannel = 134), null,
            object : WithoutCodeGuideDialog.PaymentModeCallback {
                override fun onPayModeSelected(payMode: Int) {
                    modes.add(payMode)
                }
            })
        guide.show(activity.supportFragmentManager, "guide")
        main.idle()
        val view = guide.requireView()
        assertEquals("Ride first", view.findViewById<TextView>(R.id.dialog_title).text.toString())
        // The two button labels are fixed texts, one for paying directly and one for riding first
        // and paying automatically after the trip, not the model's strings.
        assertEquals("直接支付", view.findViewById<TextView>(R.id.dialog_btn_direct).text.toString())
        assertEquals("先乘后付（下车自动扣费）", view.findViewById<TextView>(R.id.dialog_btn_text).text.toString())
        // Clicking the background button picks the pay-later mode and the direct button picks
        // direct payment, in that order.
        view.findViewById<View>(R.id.dialog_btn_bg).performClick()
        view.findViewById<View>(R.id.dialog_btn_direct).performClick()
        assertEquals(listOf(WithoutCodeGuideDialog.PaymentModeCallback.WithoutCodeMode, WithoutCodeGuideDialog.PaymentModeCallback.DirectMode), modes)
        // Only events tracked after the guide was built are compared: a show event, then a confirm
        // click, then a refuse click; the confirm click carries the model's pay channel, 134.
        val events = Omega.getTrackedEvents().drop(before)
        assertEquals(listOf("kf_pay_end_pay_bubble_sw", "kf_pay_end_pay_confirm_ck", "kf_pay_end_pay_refuse_ck"), events.map { it.eventId })
        assertEquals(134, events[1].attrs["pay_channel"])
    }

    /**
     * A minimal RPC interface that HttpManager.createService turns into a service posting its
     * params to pay/query.
     */
    interface PayService : RpcService {
        @Path("pay/query")
        fun query(@BodyParameter("") params: Map<String, Any>, callback: RpcService.Callback<BaseResponse>)
    }

    /**
     * The default on amount gives Kotlin a no-argument constructor; the class serves both as a
     * params source and as the answer type.
     */
    class Bill(val amount: Int = 0)

    @Test
    fun payHttpSendsBaseParamsAndMapsAnswers() {
        /**
         * HttpManager reads these order params, sending bid as product_id and outToken as token.
         */
        OrderStore.instance.payParams = UniversalPayParams().apply { oid = "o9"; bid = 260; outToken = "out" }
        val http = HttpManager(activity, OrderStore.instance.payParams, server.url("/").toString())
        /**
         * Base params from the order are merged with both extra maps, and extra values keep their
         * types, so amount stays the Int 12.
         */
        val params = http.buildRequestParamsWithExtra(mapOf("coupon" to "c1"), mapOf("amount" to 12))
        assertEquals("o9", params["oid"])
        assertEquals("260", params["product_id"])
        assertEquals("c1", params["coupon"])
        assertEquals(12, params["amount"])
        assertEquals("the caller's token is sent", "out", params["token"])
        /**
         * Converting an object to params renders 30 as 30, not 30.0.
         */
        assertEquals("whole numbers stay whole", "30", http.buildRequestParams(Bill(30))["amount"].toString())

        val results = ArrayList<String>()
        /**
         * HttpCallback parses the answer's data into Bill and reports either the parsed value or
         * an Error.
         */
        val callback = HttpCallback(activity, Bill::class.java, object : PayServiceCallback<Bill> {
            override fun onSuccess(result: Bill) {
                results.add("ok ${result.amount}")
            }

            override fun onFail(error: Error) {
                results.add("fail ${error.errno} ${error.errmsg}")
            }
        })
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"amount":30}}"""))
        http.createService(PayService::class.java).query(params, callback)
        waitFor { results.size == 1 }
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8().contains("oid=o9"))
        /**
         * Calls the callback directly: a nonzero errno fails with that errno and message, while
         * unparsable data and an IOException both fail with -1 and the network message.
         */
        callback.onSuccess(BaseResponse().apply { errno = 1001; errmsg = "Balance low" })
        callback.onSuccess(BaseResponse().apply { data = com.google.gson.JsonPrimitive("broken") })
        callback.onFailure(IOException("offline"))
        assertEquals(listOf("ok 30", "fail 1001 Balance low", "fail -1 The network failed. Please try again.",
            "fail -1 The network failed. Please try again."), results)

        val before = Omega.getTrackedEvents().size
        /**
         * Tracking adds the current order's oid as order_id.
         */
        OmegaUtils.track("kf_pay_sw")
        assertEquals("o9", Omega.getTrackedEvents().drop(before).single().attrs["order_id"])
        val info = TransactionInfo()
        info.map["k"] = 1
        /**
         * isEmpty follows the map: one entry makes it false, and clear makes it true again.
         */
        assertFalse("one entry is not empty", info.isEmpty)
        info.clear()
        assertTrue(info.isEmpty)
        /**
         * The pay params set above leave carLevel unset, and it reads as null.
         */
        assertNull(OrderStore.instance.payParams.carLevel)
    }
}
