/*
 * Robolectric tests cover the home message list, the banner row, page-name resolution, tracker
 * events, dispatch dialogs and the code tables. Network-backed tests point the shared API config
 * at this instance's MockWebServer. Responses are served in the order they were enqueued, and
 * takeRequest reads back what was sent. Tracker checks first record the size of the global
 * tracked-event log and then look only at events added after that point, because the log is shared
 * by every test in the process. The texts helper flattens a view tree into its strings, so a card
 * can be checked by its content without depending on its layout.
 */
package push

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.PageTypeResolver
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeListData
import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.util.HomeTrackUtil
import com.didi.sdk.business.core.msg.api.config.MsgCacheConfig
import com.didi.sdk.business.core.msg.api.config.MsgTracker
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.LauncherActivity
import lh.DispatchDialogUtils
import lh.DispatchReceiveReporter
import msglist.MsgViewModel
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import params.Params
import params.ParamsManager
import pj.MsgItemStats
import qi.ErrorCodes
import rg.DmcMsg
import sd.StatusCodes
import sidepage.HomeSidePage
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class HomeMsgListTest {
    /**
     * The server starts when the test instance is built. JUnit builds a new instance for each test
     * method, so every test gets a fresh response queue, and tearDown shuts that server down.
     */
    private val server = MockWebServer().apply { start() }
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = server.shutdown()


    /**
     * Depth-first walk of the view tree. A TextView adds its own text, a ViewGroup adds its
     * children's texts in child-index order, and any other view adds nothing. For example, a card
     * holding a title, a body and a button label yields those three strings.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun launcherShowsTheMessageCardsAndAButtonOpensItsLink() {
        // The base URL is set before the activity is built because the list request is expected
        // during setup. The takeRequest below checks that this request reached the mock server.
        ApiConfig.getInstance().setBaseUrl(server.url("/").toString())
        // A single errno 0 response holds one message with a title, a text, a statistics string
        // and an action button. The assertions below check that each field shows up either on the
        // card or in the click event.
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"list":[{"mTitle":"Welcome","mText":"Drive safe",
            "mStatisticsContent":"s1","mActionButton":{"mText":"Open","mUrl":"https://example.org/b"}}]}}"""))
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // The first child of the content frame is expected to be the message RecyclerView. If the
        // launcher layout differs, the casts fail the test.
        val list = activity.window.decorView.findViewById<View>(android.R.id.content).let { (it as FrameLayout).getChildAt(0) as RecyclerView }
        // Polls until the asynchronous response has been bound into at least one row.
        waitFor { list.childCount > 0 }
        assertEquals("/dGetMsgList", server.takeRequest().path)
        val card = list.getChildAt(0)
        assertTrue(texts(card).containsAll(listOf("Welcome", "Drive safe", "Open")))

        // Snapshot of the shared event log so that the single() call below sees only what the
        // button click tracked.
        val before = Omega.getTrackedEvents().size
        card.findViewById<View>(com.didi.sdk.business.core.home.R.id.tv_btn).performClick()
        assertEquals("https://example.org/b", shadowOf(activity).nextStartedActivity.dataString)
        // single() fails if the click tracked no event or more than one.
        val click = Omega.getTrackedEvents().drop(before).single()
        assertEquals("hh_msg_item_ck", click.eventId)
        assertEquals("s1", click.attrs["statistics_content"])
    }

    @Test
    fun aFailedRefreshShowsTheCachedPageAndAFailedLoadMoreShowsNothingNew() {
        ApiConfig.getInstance().setBaseUrl(server.url("/").toString())
        // A page holding one item is cached under tab type 4 before any request is made. This
        // gives the failing refresh below something to fall back to.
        MsgCacheConfig.getInstance().savePagerInfo(4, PagerInfo().apply {
            data = PagerInfo.Data().apply { mList = listOf(HomeMsg().apply { mTitle = "cached" }) }
        })
        // errno 5 is a failure reported inside an HTTP 200 body. The load-more case below instead
        // uses a bare HTTP 500.
        server.enqueue(MockResponse().setBody("""{"errno":5,"errmsg":"refused"}"""))
        val model = MsgViewModel()
        // The two models differ only in the order of the last two Params values. The first is
        // expected to fall back to the cached page, and the second to be treated as a load-more
        // that adds nothing.
        model.applyParams(ParamsManager(), Params(4, 2, 1))
        waitFor { model.homeMsgList.value != null }
        assertEquals(listOf("cached"), model.homeMsgList.value!!.map { it.mTitle })
        // The item read from the cache comes back stamped with the tab type it was cached under.
        assertEquals(4, model.homeMsgList.value!![0].msgTabType)

        server.enqueue(MockResponse().setResponseCode(500))
        val more = MsgViewModel()
        more.applyParams(ParamsManager(), Params(4, 1, 2))
        // This waits on loadMoreType rather than the list, because after a failed load-more the
        // list is expected to stay null.
        waitFor { more.loadMoreType.value != null }
        assertEquals(MsgViewModel.HIDE_MORE_TAG, more.loadMoreType.value)
        assertNull(more.homeMsgList.value)
    }

    @Test
    fun bannerRowRotatesRewardsAndOpensTheH5Link() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        // The adapter is driven directly, without a RecyclerView, by creating and binding one
        // holder for position 0.
        val adapter = HHHomeListAdapter()
        val banner = HomeRewardInfo.Data.Banner(title = "Win 5", jumpUrl = "https://example.org/h5", jumpUrlType = "h5")
        // One item of type 11 wraps a banner info holding a single reward. The view type is then
        // taken from the adapter instead of being hard-coded.
        adapter.setItems(listOf(HomeListData.Item(11, HomePageInfo.BannerInfo("p1", arrayListOf(banner)))))
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        // Only the banner title is expected as text in the bound row.
        assertEquals(listOf("Win 5"), texts(holder.itemView))
        holder.itemView.performClick()
        // Clicking a banner whose jump type is h5 is expected to start an ACTION_VIEW intent,
        // which is read from the application's shadow.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity.application).nextStartedActivity.action)
    }

    /**
     * SidePage implements HomeSidePage and OrderPage implements nothing. This gives one fragment
     * class the resolver recognises by type and one it does not.
     */
    class SidePage : Fragment(), HomeSidePage
    class OrderPage : Fragment()

    @Test
    fun pageNamesComeFromTheFirstProviderThatKnowsThePage() {
        /**
         * With no registration, a plain fragment resolves to "unknown" and a HomeSidePage resolves
         * to a fixed side-page name.
         */
        assertEquals("unknown", HomeTrackUtil.resolvePageName(OrderPage()))
        assertEquals("home_side_page", HomeTrackUtil.resolvePageName(SidePage()))
        /**
         * The same class is registered with two providers. The expected "broad_side" shows that
         * the broad-order service's provider is consulted before the page-type resolver, and that
         * a registration takes priority over the interface-based name. These registrations stay in
         * the singletons after this test.
         */
        PageTypeResolver.getInstance().pageTypeProvider.register(SidePage::class.java, "resolver_side")
        BroadOrderBusinessService.getInstance().pageTypeProvider.register(SidePage::class.java, "broad_side")
        assertEquals("broad_side", HomeTrackUtil.resolvePageName(SidePage()))
    }

    @Test
    fun trackersSendTheirEventsWithOnlyThePresentParams() {
        val before = Omega.getTrackedEvents().size
        // Several arguments here are null or empty strings. The assertions check that those
        // attributes are absent from the event, not present with a null value.
        MsgItemStats.report("home", null)
        DispatchReceiveReporter.report("d1", null, 1, "", 3)
        // The map's "title" entry is expected to win over the "t" argument in the tracked
        // attributes.
        HomeTrackUtil.trackMktResourceShow(mapOf("title" to "override"), "t", "1", "home")
        MsgTracker.track("hh_msg_tab_ck", mutableMapOf("tab" to 2))
        val events = Omega.getTrackedEvents().drop(before)
        assertEquals(listOf("hh_msg_item_sw", "hh_receive_msg_sw", "hh_mkt_resource_sw", "hh_msg_tab_ck"), events.map { it.eventId })
        assertEquals("home", events[0].attrs["page"])
        assertFalse(events[0].attrs.containsKey("statistics_content"))
        assertEquals(3, events[1].attrs["current_dispatch_status"])
        assertFalse(events[1].attrs.containsKey("current_dispatch_id"))
        assertEquals("override", events[2].attrs["title"])
        assertEquals(2, events[3].attrs["tab"])
    }

    @Test
    fun dispatchDialogGetsADefaultButtonAndBadHookInfoShowsNothing() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // hookInfo that is not valid JSON makes parseDialogInfo return null instead of throwing.
        val bad = DmcMsg(1, DispatchDmcData.Data().apply { hookInfo = "{not json" })
        assertNull(DispatchDialogUtils.parseDialogInfo(bad))
        // The parsed dialog info has a title but no buttons.
        val good = DmcMsg(1, DispatchDmcData.Data().apply { hookInfo = """{"dialogInfo":{"title":"Order moved"}}""" })
        val info: DialogServiceProvider.DialogInfo = DispatchDialogUtils.parseDialogInfo(good)!!
        DispatchDialogUtils.showDialog(activity, info)
        // This is checked after showDialog, so showing the dialog is what adds one default "Got
        // it" button to the info object passed in.
        assertEquals("Got it", info.button.single().text)
        assertEquals("Order moved", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)

        DispatchDialogUtils.showPopup(activity.supportFragmentManager, activity, DispatchDmcData.PopInfo().apply { title = "New order" })
        // The popup is added as a fragment transaction. Idling the main looper runs it before the
        // fragment lookup below.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("popup_0") != null)
    }

    @Test
    fun codesMapToTheirMessagesAndValidStatuses() {
        // A known code maps to its own message, and an unlisted code such as 0 maps to the
        // fallback message.
        assertEquals("网络请求异常", ErrorCodes.errorMessage(ErrorCodes.HTTP_ERROR))
        assertEquals("其他异常", ErrorCodes.errorMessage(0))
        // 133 is accepted as a valid status and 200 is not.
        assertTrue(StatusCodes.isValidStatus(133))
        assertFalse(StatusCodes.isValidStatus(200))
    }
}
