/*
 * Robolectric tests for many UI parts, all built on a LauncherActivity that is set up fresh for
 * each test instance. The main looper is driven by hand through main, so delayed posts, fragment
 * transactions and timeouts run only when a test calls idle or idleFor. Dialog tests show
 * fragments on the activity's support fragment manager and then idle, so the fragment views exist
 * before they are read. Work on other threads, such as image loads and async notifications, is
 * awaited with waitFor, latches or bounded polling instead of looper idling. Several tests touch
 * shared instances (FloatingViewManager, NotificationDispatcher.getInstance, LoginInfoService)
 * whose state can outlive a test.
 */
package ui

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didi.map.widget.RoundImageView
import com.didi.sdk.business.api.DialogProvider
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.business.api.LoginInfoService
import com.didi.sdk.business.core.modesettings.model.CountyOrder
import com.didi.sdk.business.core.modesettings.view.widgets.countyorder.CountyOrderSwitchFoldView
import com.didi.sdk.business.core.orderselector.model.OrderSelectorSortType
import com.didi.sdk.foundation.qrscan.CaptureExtendActivity
import com.didi.sdk.keyreport.permission.Permisssion
import com.peltelin.driver.LauncherActivity
import com.peltelin.driver.R
import com.peltelin.driver.ui.tag.CustomTagFlowLayout
import em.applyHighlightStyle
import floating.FloatingViewManager
import glide.facade.GlideFacade
import hu.TagInfo
import ih.DispatchPopup
import k70.NotificationBuilders
import k70.NotificationCallback
import k70.NotificationDispatcher
import loading.LoadingDialog
import menudialog.MenuDialog
import o7.ResourceCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import orderrank.dialog.OrderSortTypeDialog
import ot.ImageLoaderHelper
import overlay.PermissionOverlay
import ru.PickerDataProvider
import ru.PickerDialog
import ql.CustomHHDialogFragment
import scan.ScanDrawer
import ug.UpgradeSdk
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class UiPartsTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own activity; the
     * controller is kept for the recreate and lifecycle calls.
     */
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity: FragmentActivity = controller.get()
    /**
     * This is a getter, so each use fetches the shadow of the main looper again.
     */
    private val main get() = shadowOf(Looper.getMainLooper())


    @Test
    fun customViewsShowTheirData() {
        val round = RoundImageView(activity)
        round.setRadius(12f)
        assertEquals(12f, round.radius, 0f)
        // Right after construction, with no layout yet, the clip path is still null.
        assertNull(round.clipPath)

        val fold = CountyOrderSwitchFoldView(activity)
        fold.showRegion(CountyOrder.CountyRegion(true, CountyOrder.CountyInfo("County orders", "https://c.example/")))
        assertEquals(View.VISIBLE, fold.visibility)
        assertEquals("County orders", fold.findViewById<TextView>(R.id.county_order_switch_fold_title_tv).text.toString())
        // The looper is moved on one second before the click, and the click is then expected to
        // start an activity viewing the region's URL.
        main.idleFor(Duration.ofSeconds(1))
        fold.performClick()
        assertEquals("https://c.example/", shadowOf(activity).nextStartedActivity.dataString)
        fold.showRegion(CountyOrder.CountyRegion(true, CountyOrder.CountyInfo("")))
        assertEquals("an empty region hides the view", View.GONE, fold.visibility)

        val tags = CustomTagFlowLayout(activity)
        // The second tag has no single color but a list of two, and each tag becomes one child
        // view.
        tags.setTags(arrayListOf(TagInfo("New", "#FFFFFF"), TagInfo("Near", null, null, listOf("#FF0000", "#00FF00"))))
        assertEquals(2, tags.childCount)
        assertEquals("Near", (tags.getChildAt(1) as ViewGroup).findViewById<TextView>(R.id.tv_tip).text.toString())

        val button = TextView(activity).apply { applyHighlightStyle() }
        assertEquals(Color.WHITE, button.currentTextColor)
        assertNotNull(button.background)

        val scan = Robolectric.buildActivity(CaptureExtendActivity::class.java).setup().get()
        val drawer = ScanDrawer(scan)
        drawer.updateEnabled(true)
        assertTrue(drawer.enabled)
        // After the scan controller is paused, updateEnabled(true) leaves drawing off, so enabled
        // depends on the scan state and not only on the argument.
        scan.getScanController().pause()
        drawer.updateEnabled(true)
        assertFalse("a paused scan draws nothing", drawer.enabled)
        // updateTiming(true) stamps a start time and resetTiming puts it back to 0.
        drawer.updateTiming(true)
        assertTrue(drawer.startTime > 0)
        drawer.resetTiming()
        assertEquals(0L, drawer.startTime)
    }

    @Test
    fun loadingDialogShowsItsMessageAndDismissesItselfAfterItsTimeout() {
        val loading = LoadingDialog.create(activity, null, true, true, null)
        loading.showWithMessage("Sending")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing())
        assertTrue(textsOf(dialog.window!!.decorView).contains("Sending"))
        loading.dismiss()
        assertFalse(loading.isShowing())

        // The auto-dismiss is posted on the main looper, so it fires only when idling passes 1000
        // ms; 1100 ms does that.
        loading.showAutoDismiss(1000)
        assertTrue(loading.isShowing())
        main.idleFor(Duration.ofMillis(1100))
        assertFalse(loading.isShowing())

        // Trace: a 3000 ms timeout is set at t=0, the dialog is dismissed at t=1000 and shown
        // plainly again; at t=3500 the old timeout would have fired at t=3000, so the dialog still
        // showing means dismiss cancelled it.
        loading.showAutoDismiss(3000)
        main.idleFor(Duration.ofMillis(1000))
        loading.dismiss()
        loading.show()
        main.idleFor(Duration.ofMillis(2500))
        assertTrue("an earlier show's timeout is cancelled on dismiss", loading.isShowing())
        loading.dismiss()
        // Created with factory = null, the dialog falls back to a layout whose text is "Loading…".
        assertTrue(textsOf(LoadingDialog.create(activity, null, factory = null).getInstance()!!.window!!.decorView).contains("Loading…"))
    }

    /**
     * Walks the tree depth first in child order and gathers the text of every TextView (buttons
     * included, as subclasses); other leaf views add nothing.
     */
    private fun textsOf(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun sortDialogConfirmsThePickAndCancelRestoresIt() {
        val picked = ArrayList<String>()
        val types = listOf(OrderSelectorSortType(1, "Nearest"), OrderSelectorSortType(2, "Highest fare"))
        val listener = object : OrderSortTypeDialog.SelectedListener {
            // Records "name index", so "Highest fare 1" means the second entry was confirmed.
            override fun onSelected(item: OrderSelectorSortType, index: Int): Any = picked.add("${item.name} $index")
        }
        val dialog = OrderSortTypeDialog.showDialog(activity.supportFragmentManager, types, listener)
        main.idle()
        // Clicking child 1 of the first picker column picks the second type, and confirm then
        // reports it once.
        dialog.pickerViews!![0].getChildAt(1).performClick()
        dialog.requireView().findViewById<View>(R.id.confirmBtn).performClick()
        assertEquals(listOf("Highest fare 1"), picked)

        // Built directly this time, with the data and a starting selection of 1 set before show.
        val again = OrderSortTypeDialog(listener).apply { setData(types); setSelection(1) }
        again.show(activity.supportFragmentManager, "rank")
        main.idle()
        assertEquals(1, again.getSelectedIndexes()[0])
        // The click moves the selection to 0 and cancel dismisses; when shown again the selection
        // is back at 1 and the listener got nothing new.
        again.pickerViews!![0].getChildAt(0).performClick()
        again.requireView().findViewById<View>(R.id.cancelBtn).performClick()
        main.idle()
        assertFalse(again.isAdded)
        again.show(activity.supportFragmentManager, "rank")
        main.idle()
        assertEquals("cancel restores the first pick", 1, again.getSelectedIndexes()[0])
        assertEquals("cancel reports nothing", listOf("Highest fare 1"), picked)

        val info = DialogServiceProvider.DialogInfo().apply { title = "Check your car" }
        val hh = CustomHHDialogFragment(info)
        hh.show(activity.supportFragmentManager, "hh")
        main.idle()
        // The pixel text size divided by scaledDensity gives sp, so the title is expected at 18sp
        // within 0.01.
        assertEquals(18f, hh.getTitleView()!!.textSize / activity.resources.displayMetrics.scaledDensity, 0.01f)
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen._150_dp), hh.getIconView()!!.layoutParams.width)
    }

    /**
     * Keeps whatever column data onPickerConfirmed receives, so the test can read the confirmed
     * row.
     */
    class DayTimePicker : PickerDialog<String>() {
        var confirmed: List<String>? = null
        override fun onPickerConfirmed(columnData: List<String>?, columnIndex: IntArray?) {
            confirmed = columnData
        }
    }

    @Test
    fun aLaterPickerColumnFollowsTheEarlierPick() {
        val dialog = DayTimePicker()
        // The second provider builds its only entry from linkage, the earlier column's pick, so
        // picking "Tomorrow" should rebuild it as "Tomorrow 9:00".
        dialog.setDataProviders(arrayOf(
            object : PickerDataProvider<String> { override fun provideData(linkage: List<String>?) = listOf("Today", "Tomorrow") },
            object : PickerDataProvider<String> { override fun provideData(linkage: List<String>?) = listOf("${linkage?.first()} 9:00") }))
        dialog.show(activity.supportFragmentManager, "picker")
        main.idle()
        dialog.pickerViews!![0].getChildAt(1).performClick()
        // Confirms from code instead of clicking a button.
        dialog.confirmSelection()
        assertEquals(listOf("Tomorrow", "Tomorrow 9:00"), dialog.confirmed)
        assertEquals("Tomorrow 9:00", (dialog.pickerViews!![1].getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun infoDialogShowsItsMessageButtonsAndCancelable() {
        // Built not cancelable with one highlighted button, which the assertions expect to become
        // the alert's positive button.
        val info = DialogServiceProvider.DialogInfo.Builder().setTitle("Check your car").setContent("Brakes are due")
            .setCancelable(false).addButton(DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setText("OK").setHighlight(true).build())
            .build()
        val fragment = DialogProvider.getInstance().createDialogFragment(activity, info)
        fragment.show(activity.supportFragmentManager, "info")
        main.idle()
        val dialog = fragment.dialog as android.app.AlertDialog
        assertEquals("Brakes are due", shadowOf(dialog).message)
        assertEquals("OK", dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).text)
        assertFalse(shadowOf(dialog).isCancelable)
    }

    @Test
    fun dialogsShowingWhenTheActivityIsRecreatedClose() {
        val info = DialogServiceProvider.DialogInfo().apply { title = "Check your car" }
        CustomHHDialogFragment(info).show(activity.supportFragmentManager, "hh")
        DispatchPopup(activity, null).show(activity.supportFragmentManager, "popup")
        DialogProvider.getInstance().createDialogFragment(activity, info).show(activity.supportFragmentManager, "info")
        com.didi.sdk.view.dialog.CommonDialog.Builder(activity).setTitle("Turn off sync?")
            .setPositiveButton(com.sdk.address.R.string.sync_dialog_ok_msg) { _, _ -> }.build().show(activity.supportFragmentManager, "common")
        MenuDialog.Builder().setFirstItem(com.sdk.address.R.string.revise_home_address)
            .setSecondItem(com.sdk.address.R.string.delete_home_address).build().show(activity.supportFragmentManager, "menu")
        main.idle()
        // recreate destroys the activity and builds a new one, restoring fragments into the new
        // fragment manager; four of the five dialogs are expected gone and only the menu showing.
        controller.recreate()
        main.idle()
        val restored = controller.get().supportFragmentManager
        assertTrue("re-created dialogs close", listOf("hh", "popup", "info", "common").all { restored.findFragmentByTag(it) == null })
        assertTrue("the menu keeps its items", (restored.findFragmentByTag("menu") as MenuDialog).dialog!!.isShowing)
    }

    @Test
    fun imagesLoadThroughTheRegisteredProviderIntoViewsAndTargets() {
        val file = File(activity.cacheDir, "dot.png")
        // A 4×4 PNG in the cache dir gives the loader a real local file to decode.
        FileOutputStream(file).use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val image = ImageView(activity)
        activity.findViewById<ViewGroup>(android.R.id.content).addView(image)
        GlideFacade.intoImageView(GlideFacade.with(activity).load(file.path), image)
        // The load finishes asynchronously, so the drawable is checked only after waiting for it.
        waitFor { image.drawable != null }
        assertNotNull(image.drawable)

        var ready: Drawable? = null
        GlideFacade.into(GlideFacade.with(activity as Context).load(file.path), object : ResourceCallback<Drawable> {
            override fun onResourceReady(resource: Drawable) {
                ready = resource
            }
        })
        waitFor { ready != null }
        assertNotNull(ready)

        assertNull("a fragment not added has no manager", ImageLoaderHelper.getManagerFromFragment(Fragment()))
        assertNotNull(ImageLoaderHelper.getManagerFromContext(activity))
        // After destroy this activity is no longer used in the test except to check that the
        // manager lookup fails.
        controller.pause().stop().destroy()
        assertNull("a destroyed activity has no manager", ImageLoaderHelper.getManagerFromContext(activity))
    }

    @Test
    fun notificationsArePostedAndAFullQueueDropsTheRest() {
        val manager = activity.getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(android.app.NotificationChannel("trip", "trip", NotificationManager.IMPORTANCE_DEFAULT))
        // The tag set here is also the lookup key below: the notification is found under tag
        // "trip-1" with id "trip-1".hashCode().
        val builder = NotificationBuilders.ExtendedBuilder(activity, "trip").setTag("trip-1")
        builder.setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle("Trip started")
        var state: Boolean? = null
        // The callback's first argument is expected to be true after a successful post.
        NotificationDispatcher.getInstance().setBuilder(builder).deliver { s, _, _ -> state = s }
        assertEquals(true, state)
        assertEquals("Trip started", shadowOf(shadowOf(manager).getNotification("trip-1", "trip-1".hashCode())).contentTitle)

        // started makes sure the blocking callback is running before more work is queued, and gate
        // holds it there until all 17 extra deliveries are queued.
        val gate = CountDownLatch(1)
        val started = CountDownLatch(1)
        val delivered = AtomicInteger()
        val blocking = NotificationCallback { _, _, _ -> started.countDown(); gate.await(5, TimeUnit.SECONDS); delivered.incrementAndGet() }
        val counting = NotificationCallback { _, _, _ -> delivered.incrementAndGet() }
        // A fresh dispatcher, so queue space is not shared with the instance used above.
        val dispatcher = NotificationDispatcher()
        dispatcher.setBuilder(builder).deliverAsync(blocking)
        started.await(5, TimeUnit.SECONDS)
        repeat(17) { dispatcher.deliverAsync(counting) }
        gate.countDown()
        val end = System.currentTimeMillis() + 5000
        // Trace: the blocking call counts 1 once the gate opens, 16 queued calls bring the count
        // to 17, and the seventeenth queued call is dropped; the 100 ms sleep gives a dropped call
        // time to show up as 18 if it ran.
        while (delivered.get() < 17 && System.currentTimeMillis() < end) Thread.sleep(10)
        Thread.sleep(100)
        assertEquals("sixteen wait, the seventeenth is dropped", 17, delivered.get())
    }

    @Test
    fun overlaysAddTheirViewsAndTakeThemAway() {
        // The window manager's shadow lists the views added as windows, so the floating view can
        // be found there.
        val windows = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWindowManagerImpl>(activity.getSystemService(android.view.WindowManager::class.java))
        FloatingViewManager.getInstance().addFloatingView(activity)
        main.idle()
        FloatingViewManager.getInstance().setMessage("Recording")
        main.idle()
        assertEquals("Recording", FloatingViewManager.getInstance().floatingView.text.toString())
        assertTrue(windows.views.contains(FloatingViewManager.getInstance().floatingView))
        FloatingViewManager.getInstance().destroyFloatingView(activity)
        main.idle()
        // Destroying clears the manager's field, so floatingView is null after it.
        assertNull(FloatingViewManager.getInstance().floatingView)

        val decor = activity.window.decorView as ViewGroup
        val before = decor.childCount
        // The permission overlay is added as one more child of the decor view, at index before,
        // and hide takes it away again.
        PermissionOverlay.showPermission(activity, Permisssion.CAMERA)
        assertEquals(before + 1, decor.childCount)
        assertTrue(textsOf(decor.getChildAt(before)).containsAll(listOf("Camera", "Used to scan codes and take photos for reports.")))
        PermissionOverlay.hide()
        assertEquals(before, decor.childCount)
        PermissionOverlay.showPermissionText(activity, "Storage", "")
        assertEquals("no description, no banner", before, decor.childCount)
    }

    @Test
    fun upgradeSdkGetsTheAppsConfigAtStart() {
        // Login info is set from fixed values; the config's userId and ticket are expected to
        // match the second and fourth arguments.
        LoginInfoService.getInstance().setLoginInfo("t", "d42", "138", "tk")
        val config = UpgradeSdk.getConfig()!!
        assertEquals(HostConfig.getInstance().upgradeHost, config.apiHost)
        assertEquals("d42", config.userId)
        assertEquals("tk", config.ticket)
        assertTrue(config.notifyTitle.endsWith(" update"))
        assertEquals(activity, config.activity)
        // Login info is cleared so that later tests do not see this user.
        LoginInfoService.getInstance().setLoginInfo(null, null, null, null)
    }
}
