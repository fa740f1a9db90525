/*
 * Robolectric tests cover the push pipeline: the connection lifecycle driven by login, kick-off
 * codes, outgoing sends through the proxy, and the routing of incoming pushes. Incoming pushes are
 * routed to common handlers, pay listeners and EventBus, notifications, and DMC receivers. The
 * deliver helper simulates an incoming push by wrapping a protobuf payload in a BinaryMsg and
 * feeding its bytes to the receive manager, so decoding and dispatch run end to end. Login info
 * and the cached order are singletons, so tearDown resets both after every test. Listeners and
 * subscribers added inside a test are removed before its assertions.
 */
package push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.didi.sdk.business.api.LocationInfoService
import com.didi.sdk.business.api.LoginInfoService
import com.didi.sdk.dpush.PushRecvDataManager
import com.didi.sdk.foundation.pay.PayServiceProviderImpl
import com.didi.sdk.foundation.protobuf.CommonMsgReq
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.protobuf.BinaryMsg
import com.didi.sdk.tpush.contrl.TPushManager
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.LauncherActivity
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.squareup.wire.Message
import okio.ByteString.Companion.toByteString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import qg.MsgHandler
import qg.PushServiceProxy
import java.math.BigInteger

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        OrderCache.getInstance().setCachedOrder(null)
        LoginInfoService.getInstance().setLoginInfo(null, null, null, null)
    }

    /**
     * The payload is encoded with Wire and its bytes become the BinaryMsg payload, whose type
     * field carries the push type value. The outer msgType is passed separately and defaults to
     * the app push request, so the same payload can also be sent over the hh channel.
     */
    private fun deliver(pushType: PushMessageType, payload: Message, msgType: MsgType = MsgType.kMsgTypeAppPushMessageReq) {
        val body = BinaryMsg.Builder().type(pushType.value).payload(payload.toByteArray().toByteString()).build()
        PushRecvDataManager.getInstance().onReceive(msgType.value, body.toByteArray())
    }

    /**
     * recommond_type decides which common handlers receive the message, and recommond_msg is the
     * content string they are given.
     */
    private fun common(type: Int, content: String) = CommonMsgReq.Builder().recommond_type(type).recommond_msg(content).build()

    @Test
    fun pushStartsOnLoginReportsOnlineAndStopsOnLogout() {
        // The test starts logged out so that the login below is a real transition.
        LoginInfoService.getInstance().setLoginInfo(null, null, null, null)
        var online = 0
        // The receiver is registered before login so that the online broadcast sent on connect is
        // counted.
        DiPushCenter.registerOnlineReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                online++
            }
        })
        LoginInfoService.getInstance().setLoginInfo("token", "d1", "138", "ticket")
        assertTrue(TPushManager.getInstance().isConnected)
        // The online broadcast is delivered on the main looper, so the looper is idled before the
        // count is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(online > 0)

        LoginInfoService.getInstance().setLoginInfo(null, null, null, null)
        assertFalse(TPushManager.getInstance().isConnected)
        // startPush called while logged out must not connect. A connection is expected only when
        // login info is present.
        DiPushCenter.startPush()
        assertFalse("no push while logged out", TPushManager.getInstance().isConnected)
    }

    @Test
    fun kickOffCodesLogOutReLoginOrReset() {
        LoginInfoService.getInstance().setLoginInfo("token", "d1", "138", "ticket")
        // Code 100 is expected to leave the connection up after a reset.
        TPushManager.getInstance().kickOff(100)
        assertTrue("a network code resets the connection", TPushManager.getInstance().isConnected)

        // Code -21 re-logs in with the stored ticket and push reconnects.
        TPushManager.getInstance().kickOff(-21)
        assertTrue("re-login with the ticket restarts push", TPushManager.getInstance().isConnected)

        // Code 110 is a logout: the token is cleared, the connection drops, and the expiry toast
        // is shown.
        TPushManager.getInstance().kickOff(110)
        assertNull(LoginInfoService.getInstance().token)
        assertFalse(TPushManager.getInstance().isConnected)
        assertEquals("Your sign-in has expired. Please sign in again.", ShadowToast.getTextOfLatestToast())

        // With a null ticket, the re-login that code 130 asks for cannot happen, so it ends in a
        // logout instead.
        LoginInfoService.getInstance().setLoginInfo("token", "d1", "138", null)
        TPushManager.getInstance().kickOff(130)
        assertNull("a failed re-login logs out", LoginInfoService.getInstance().token)
    }

    @Test
    fun sendsGoThroughTheProxyAndReturnTheMessageId() {
        // A location is set before sending. The assertions only cover the returned ids.
        LocationInfoService.getInstance().update("5", 30.0, 114.0)
        val first = PushServiceProxy.getInstance().sendMessage(MsgType.kMsgTypeAppPushMessageReq, common(1, "a"))
        val second = PushServiceProxy.getInstance().sendBinaryMessage(2, BinaryMsg.Builder().type(1).build())
        // All three send methods draw ids from one counter. Each call returns the previous id plus
        // one, whatever the method or message type.
        assertEquals(first.add(BigInteger.ONE), second)
        assertEquals(second.add(BigInteger.ONE), PushServiceProxy.getInstance().sendRawMessage(3, byteArrayOf(1, 2)))
    }

    @Test
    fun commonPushReachesTheHandlersOfItsType() {
        val got = ArrayList<String?>()
        val handler = object : MsgHandler {
            // This handler only receives common messages whose recommond_type is 7.
            override fun msgType() = 7
            override fun handleMsg(content: String?) {
                got.add(content)
            }
        }
        DiPushCenter.addCommonListener(handler)
        // Four deliveries produce two hits. Type 7 on the default channel arrives, type 8 is
        // ignored, and type 7 over the hh channel reaches the same handler. After removal nothing
        // more arrives.
        deliver(PushMessageType.kPushMessageTypeCommonMsgReq, common(7, "hello"))
        deliver(PushMessageType.kPushMessageTypeCommonMsgReq, common(8, "other"))
        deliver(PushMessageType.kPushMessageTypeCommonMsgReq, common(7, "hh"), MsgType.kMsgTypeHhAppPushMessageReq)
        DiPushCenter.removeCommonListener(handler)
        deliver(PushMessageType.kPushMessageTypeCommonMsgReq, common(7, "gone"))
        assertEquals(listOf("hello", "hh"), got)
    }

    /**
     * EventBus subscriber that records the oid of each pay message posted on the default bus.
     */
    class PaySubscriber {
        val oids = ArrayList<String>()

        @Subscribe
        fun onPay(msg: DriverMsgPayReq) {
            oids.add(msg.oid)
        }
    }

    @Test
    fun payPushIsHandledOncePerServedOrderAndTellsThePaidText() {
        val paid = ArrayList<String>()
        val listener = object : PayServiceProviderImpl.HasPaidListener {
            override fun onHasPaid(oid: String, hasPaid: Boolean, msg: String) {
                paid.add("$oid $hasPaid $msg")
            }
        }
        // The listener list is a shared static collection, so the listener is removed again before
        // the assertions.
        PayServiceProviderImpl.listeners.add(listener)
        val subscriber = PaySubscriber()
        EventBus.getDefault().register(subscriber)
        // The served order is p1, and only pay pushes for that oid are expected to be acted on.
        OrderCache.getInstance().setCachedOrder(NOrderInfo().apply { mOrderId = "p1" })
        val pay = DriverMsgPayReq.Builder().oid("p1").build()
        // Three deliveries are made: p1 twice and an empty oid once. The expected result is one
        // listener call and one EventBus post. The repeat for p1 is dropped, and the empty oid
        // matches no served order.
        deliver(PushMessageType.kPushMessageTypeDriverMsgPayReq, pay)
        deliver(PushMessageType.kPushMessageTypeDriverMsgPayReq, pay)
        deliver(PushMessageType.kPushMessageTypeDriverMsgPayReq, DriverMsgPayReq.Builder().oid("").build())
        EventBus.getDefault().unregister(subscriber)
        PayServiceProviderImpl.listeners.remove(listener)
        assertEquals(listOf("p1 true The passenger has paid."), paid)
        assertEquals(listOf("p1"), subscriber.oids)
    }

    @Test
    fun marketingPushIsShownAsANotification() {
        LoginInfoService.getInstance().setLoginInfo("token", "d9", "138", "ticket")
        // Marketing content is JSON carrying a title and a text, delivered over the hh channel
        // after a login.
        deliver(PushMessageType.kPushMessageTypeMarketingMsgReq, common(0, """{"mTitle":"Bonus","mText":"Drive 5 trips"}"""),
            MsgType.kMsgTypeHhAppPushMessageReq)
        // Content that is not JSON posts no notification and does not throw, so the count stays at
        // one.
        deliver(PushMessageType.kPushMessageTypeMarketingMsgReq, common(0, "not json"), MsgType.kMsgTypeHhAppPushMessageReq)
        val shown = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications
        assertEquals(1, shown.size)
        assertEquals("Bonus", shadowOf(shown[0]).contentTitle)
    }

    @Test
    fun dmcPushesReachTheirReceiversByType() {
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        // The cached order o1 is marked interceptable, and only intercepts for its oid are
        // expected to show.
        OrderCache.getInstance().setCachedOrder(NOrderInfo().apply { mOrderId = "o1"; isInterceptable = true })
        // The quotes are escaped because this object sits as a string value inside the outer JSON.
        // After the outer parse it reads as a type-1 intercept with a dialog title.
        val intercept = """{\"type\":1,\"dialogModel\":{\"title\":\"Stop here\"}}"""
        // Type 991008 for oid o2 does not match the cached o1, so no dialog appears.
        deliver(PushMessageType.kPushMessageTypeDmcMsgReq, common(991008, """{"oid":"o2","status":1,"interceptJson":"$intercept"}"""))
        assertNull("another order's intercept is dropped", ShadowAlertDialog.getLatestAlertDialog())
        deliver(PushMessageType.kPushMessageTypeDmcMsgReq, common(991008, """{"oid":"o1","status":1,"interceptJson":"$intercept"}"""))
        // The intercept dialog is shown on the main looper, so the looper is idled before the
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Stop here", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)

        val before = Omega.getTrackedEvents().size
        // Type 991005 is expected to produce exactly one tracked event.
        deliver(PushMessageType.kPushMessageTypeDmcMsgReq, common(991005, """{"oid":"o3","orderStatus":4}"""))
        val event = Omega.getTrackedEvents().drop(before).single()
        assertEquals("hh_tech_serving_no_location_push_resp_ck", event.eventId)
        // Only oid and order_status are compared, because the event may carry other common
        // attributes.
        assertEquals(mapOf("oid" to "o3", "order_status" to 4), event.attrs.filterKeys { it == "oid" || it == "order_status" })
    }
}
