/*
 * Robolectric tests for list rows: MultiTypeAdapter binders inside a RecyclerView, plus one
 * ListView adapter. show measures and lays the list out by hand so rows exist as children.
 * Assertions collect row texts through texts, click views inside rows, then check started
 * activities, callbacks, toasts and Omega event ids. Events are compared from a count taken before
 * the list is shown, so earlier tracking does not change the expected list.
 */
package ui

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ralbera.ui.ItemAdapter
import app.ui.mivetro.LowMiveTroStatusViewBinder
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.LauncherActivity
import fl.ListenStatus
import fl.MiveTroModel
import fl.RalbeRa
import fl.StateItem
import hu.TagInfo
import jk.ListItem
import me.drakeet.multitype.MultiTypeAdapter
import ml.DriverListenStatusOfflineNotInHotBlockViewBinder
import mivetro.MiveTroAdapter
import model.DealRateModel
import nk.OrderCardViewBinder
import nl.RalbeRaItemViewBinder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.waitFor
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UiRowsTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity: Activity = controller.get()

    /**
     * Puts one RecyclerView in place of the content view and forces measure and layout at
     * 1080×4000, so rows are bound now; tests read rows by child index, which matches item index
     * only while all rows fit.
     */
    private fun show(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        (activity.findViewById<ViewGroup>(android.R.id.content)).apply { removeAllViews(); addView(list) }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Event ids tracked after the first from events, in tracking order.
     */
    private fun tracked(from: Int) = Omega.getTrackedEvents().drop(from).map { it.eventId }

    @Test
    fun stateRowsShowTheirTextsAndOpenOrTrackOnClick() {
        val adapter = MultiTypeAdapter().apply {
            register(StateItem::class.java, ItemAdapter(activity))
            register(RalbeRa.Item::class.java, RalbeRaItemViewBinder())
            items = listOf(
                StateItem("s1", "GPS weak", "Move to open sky", StateItem.Button("Fix", "https://help.example/gps")),
                StateItem("s2", "All good", "Nothing to do"),
                RalbeRa.Item("r1", "Audio", "Check the microphone", RalbeRa.Action("Check"))
            )
        }
        val before = Omega.getTrackedEvents().size
        val list = show(adapter)
        assertTrue(texts(list.getChildAt(0)).containsAll(listOf("GPS weak", "Move to open sky", "Fix")))
        // The second StateItem has no Button, so its action view is gone.
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(com.peltelin.driver.R.id.actionView).visibility)
        list.getChildAt(0).findViewById<View>(com.peltelin.driver.R.id.actionView).performClick()
        assertEquals("https://help.example/gps", shadowOf(activity).nextStartedActivity.dataString)
        list.getChildAt(2).findViewById<View>(com.peltelin.driver.R.id.action).performClick()
        // Three _sw ids match the three rows shown and two _ck ids match the two clicks.
        assertEquals(listOf("hh_state_detection_item_sw", "hh_state_detection_item_sw", "hh_state_detection_item_sw",
            "hh_state_detection_item_ck", "hh_state_detection_item_ck"), tracked(before))
    }

    @Test
    fun mivetroCardsShowPricesAndOffersAndADealRowNotifiesOnReturn() {
        var selected = -1
        val icon = File(activity.cacheDir, "icon.png")
        FileOutputStream(icon).use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val adapter = MultiTypeAdapter().apply {
            register(MiveTroModel.Item::class.java, LowMiveTroStatusViewBinder(activity))
            register(DealRateModel.Item::class.java, MiveTroAdapter { selected = it })
            items = listOf(
                MiveTroModel.Item(2, "Low activity", "Take 3 orders", MiveTroModel.Detail("12", "https://m.example/d", "Details", icon.path),
                    listOf(MiveTroModel.Offer("A", "a", "5", "u1"), MiveTroModel.Offer("B", "b", "6", "u2"))),
                DealRateModel.Item("d1", "Deal rate 90%", 0, DealRateModel.Extra("Notify me"))
            )
        }
        val list = show(adapter)
        val card = list.getChildAt(0)
        // The detail's "12" is expected to show as "¥12".
        assertTrue(texts(card).containsAll(listOf("Low activity", "¥12", "Details", "A", "B")))
        assertEquals(View.VISIBLE, card.findViewById<View>(com.peltelin.driver.R.id.groupDouble).visibility)
        card.performClick()
        assertEquals("https://m.example/d", shadowOf(activity).nextStartedActivity.dataString)

        // Clicking the deal row does not call back at once; only after the activity pauses and
        // resumes does the callback get 1 and a toast appear.
        list.getChildAt(1).findViewById<View>(com.peltelin.driver.R.id.detailView).performClick()
        assertEquals(-1, selected)
        controller.pause().resume()
        assertEquals(1, selected)
        assertEquals("We will tell you when it changes.", ShadowToast.getTextOfLatestToast())
        // The icon comes from the detail's file path and loads asynchronously, so it is checked
        // only after a wait.
        val iconView = card.findViewById<ImageView>(com.peltelin.driver.R.id.ivIcon)
        waitFor { iconView.drawable != null }
        assertNotNull("the icon shows the detail's image", iconView.drawable)
    }

    @Test
    fun aRecycledMivetroRowWithALinkShowsItsDescriptionAgain() {
        val adapter = MultiTypeAdapter().apply {
            register(MiveTroModel.Item::class.java, LowMiveTroStatusViewBinder(activity))
            items = listOf(MiveTroModel.Item(0, "No link", detail = MiveTroModel.Detail("1")),
                MiveTroModel.Item(1, "Link", detail = MiveTroModel.Detail("2", "https://m.example/d", "Details")))
        }
        // One holder is bound to the row without a link and then to the one with a link; the
        // second bind must show the description and the more icon again, whatever the first bind
        // set.
        val holder = adapter.createViewHolder(FrameLayout(activity), adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        adapter.bindViewHolder(holder, 1)
        val desc = holder.itemView.findViewById<TextView>(com.peltelin.driver.R.id.tvDesc)
        assertEquals(View.VISIBLE to "Details", desc.visibility to desc.text.toString())
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(com.peltelin.driver.R.id.ivMore).visibility)
    }

    @Test
    fun offlineCardShowsLabelsAndNavigatesAndOrderCardInvites() {
        var nav: Pair<MapServiceProvider.NavInfo?, Int>? = null
        val invited = ArrayList<String?>()
        val opened = ArrayList<String?>()
        val labels = (1..4).map { ListenStatus.Item.Info.Label("L$it", "#333333", "#EEEEEE") }
        val order = SFCOrderResponse.Order(
            SFCOrderResponse.Info("o7", "Airport", "Station", "2 seats", "Gate 3"), SFCOrderResponse.Text("90% match"),
            SFCOrderResponse.Text("¥45"), SFCOrderResponse.Text("North gate"), SFCOrderResponse.Text("Invite"),
            listOf(TagInfo("Quiet", "#FFFFFF", null, listOf("#FA8002")))
        )
        val adapter = MultiTypeAdapter().apply {
            register(ListenStatus.Item::class.java, DriverListenStatusOfflineNotInHotBlockViewBinder { info, code -> nav = info to code })
            register(ListItem.OrderItem::class.java, OrderCardViewBinder({ o, _ -> invited.add(o?.info?.orderId) }, { opened.add(it?.info?.orderId) }))
            items = listOf(
                ListenStatus.Item(ListenStatus.Item.Info(30.5, 114.2, "Busy now", "Hot area", "2 km", labels = labels),
                    "Go online nearby", "st1", ListenStatus.Item.Bubble("Go"), "Navigate"),
                ListItem.OrderItem(order)
            )
        }
        val list = show(adapter)
        val offline = list.getChildAt(0)
        // Four labels are given and three children are expected, so the row shows at most three.
        assertEquals("only three labels", 3, offline.findViewById<ViewGroup>(com.peltelin.driver.R.id.llLabels).childCount)
        offline.findViewById<View>(com.peltelin.driver.R.id.nav).performClick()
        assertEquals(30.5, nav!!.first!!.lat, 0.0)
        // The nav callback receives the item's latitude and a code of 11.
        assertEquals(11, nav!!.second)

        val card = list.getChildAt(1)
        assertTrue(texts(card).containsAll(listOf("90% match", "¥45", "Airport", "Station", "North gate", "Invite", "Quiet")))
        // Trace: idle 600 ms, tap twice with no time between (one invite recorded), idle 600 ms
        // more, then tap the card, which opens it once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        card.findViewById<View>(com.peltelin.driver.R.id.grabButton).performClick()
        card.findViewById<View>(com.peltelin.driver.R.id.grabButton).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        card.performClick()
        assertEquals("a second tap within half a second is dropped", listOf("o7"), invited)
        assertEquals(listOf("o7"), opened)
    }

    @Test
    fun listAdapterBindsEachRowThroughItsHolder() {
        // The holder wraps a bare TextView and bind just sets its text.
        val adapter = object : adapter.BaseListAdapter<String>() {
            override fun createViewHolder(position: Int, parent: ViewGroup) = object : adapter.ViewHolder<String>(TextView(parent.context)) {
                override fun initView(view: View) {}
                override fun bind(data: String) {
                    (itemView as TextView).text = data
                }
            }
        }
        adapter.setItems(listOf("one", "two"))
        val listView = ListView(activity).apply { this.adapter = adapter }
        // The first row's view is passed back as convertView for position 1 and must show "two",
        // so a reused view is bound again.
        val first = adapter.getView(0, null, listView)
        assertEquals("two", (adapter.getView(1, first, listView) as TextView).text.toString())
        assertEquals(2, adapter.count)
        assertTrue(FrameLayout(activity).childCount == 0)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
