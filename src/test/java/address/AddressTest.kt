/*
 * Drives the address screens, presenter, list adapters, city DAO, carpool callbacks and parameter
 * helpers under Robolectric, with a MockWebServer answering the address and carpool requests. Each
 * test stores JSON answers in the answers map by request path before the step that sends the
 * request, because the dispatcher reads the map when the request arrives. setUp points the address
 * host at the server and logs a driver in; tearDown logs out and stops the server. Background
 * results are awaited with waitFor, and main-thread work is run with main.idle before the UI is
 * checked.
 */
package address

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.address.presenter.AddressPresenter
import address.entity.PoiEntity
import address.entity.SingleCityDataEntity
import com.didi.common.map.MapVendor
import com.didi.common.map.model.LatLng
import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.business.api.LoginInfoService
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.home.viewmodel.GetBusinessOrderListCallback
import com.didi.sdk.business.core.sfc.home.viewmodel.SFCMatchOrderListViewModel
import com.didi.sdk.business.core.sfc.home.viewmodel.checkStriveOrderBody
import com.didi.sdk.foundation.map.poi.PoiUserInfoCallbackImpl
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.map.common.base.model.CommonAddressResult
import com.didichuxing.omega.sdk.Omega
import com.google.gson.Gson
import com.peltelin.driver.LauncherActivity
import com.peltelin.driver.R
import com.sdk.address.address.PoiPickActivity
import com.sdk.address.address.bottom.AddressAdapter
import com.sdk.address.address.bottom.AddressItemCallback
import com.sdk.address.address.bottom.OnItemActionListener
import com.sdk.address.address.confirm.search.widget.SearchBottomLayout
import com.sdk.address.commute.presenter.CommonAddressPresenter
import com.sdk.address.util.AddressTracker
import com.sdk.address.util.MapHelper
import com.sdk.address.util.PoiConverter
import com.sdk.address.util.TrafficReportUtil
import com.sdk.poibase.AddressParam
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sdk.poibase.model.city.RpcCity
import com.sdk.poibase.model.common.RpcCommon
import com.sdk.poibase.model.recsug.RpcRecSug
import databinding.ItemCityBinding
import host.HostContainer
import kotlinx.coroutines.runBlocking
import model.CityData
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.greenrobot.greendao.database.StandardDatabase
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
import org.robolectric.shadows.ShadowToast
import poiinput.PoiCityList
import poiinput.PoiSelectInput
import poiinput.ReverseGeoInput
import poiinput.LocationFix
import rensarex.RensaRexFactory
import sfc.cityadapter.BaseItemHolder
import sfc.cityadapter.CityViewHolder
import storage.DaoSession
import td0.ResultCallback
import validation.CheckResult
import java.io.IOException
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class AddressTest {
    /** The address server: answers each path with what the test stored for it. */
    private val answers = HashMap<String, String>()
    /**
     * The server starts at construction, so its URL is ready in setUp; JUnit makes a new instance
     * per test, so each test gets its own server and request log.
     */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // The query string is cut off before the lookup, so "/poi/sug?q=1" gets the "/poi/sug"
            // answer; a path with no stored answer gets a 500.
            override fun dispatch(request: RecordedRequest): MockResponse =
                answers[request.path!!.substringBefore('?')]?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(500)
        }
        start()
    }
    /**
     * Idling this shadow runs everything posted to the main looper, such as RPC callbacks that are
     * pinned to the main thread.
     */
    private val main get() = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        // The base URL ends in a slash, which AddressService trims before it adds its own path.
        ApiConfig.getInstance().addressHost = server.url("/").toString()
        // Logs in with driver id "d7", which the presenter test later expects as the uid in
        // requests and in the cache.
        LoginInfoService.getInstance().setLoginInfo("t", "d7", "138", "tk")
    }

    @After
    fun tearDown() {
        // LoginInfoService is reached through getInstance, so clearing the login keeps one test's
        // driver out of the next.
        LoginInfoService.getInstance().setLoginInfo(null, null, null, null)
        server.shutdown()
    }


    /**
     * Builds the RpcPoi JSON that answers and result intents carry; poi("A") has displayname "A"
     * and poi_id "p-A", which the save check looks for.
     */
    private fun poi(name: String) = """{"base_info":{"displayname":"$name","lat":30.1,"lng":114.2,"poi_id":"p-$name"}}"""

    /**
     * Collects the text of every TextView under a view, depth first, so a label can be found
     * anywhere inside a row.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The screen is built once and each step relies on the state the previous one left: set
     * company, revise home, delete home, then the switch off and on.
     */
    @Test
    fun commonAddressScreenShowsSetsRevisesDeletesAndSwitches() {
        // The answer carries only a home address, so the company row starts with its unset label.
        answers["/poi/home_company"] = """{"errno":0,"home_poi":${poi("Lake Villa")},"homeCompanySwitch":true}"""
        val controller = Robolectric.buildActivity(HostContainer.HostActivity::class.java).setup()
        val activity = controller.get()
        val home = activity.findViewById<View>(R.id.home_company_item_home_view)
        val company = activity.findViewById<View>(R.id.home_company_item_company_view)
        // The rows fill only after the background load returns, so the test waits for the text.
        waitFor { texts(home).contains("Lake Villa") }
        assertTrue(texts(company).contains("Tap to set"))

        // Tapping the unset company row starts a pick activity for result; the test answers it
        // directly instead of running a picker.
        company.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CommonAddressPresenter.ACTION_PICK_POI, pick.intent.action)
        // The save answer must be stored before receiveResult, since the result triggers the save
        // request at once.
        answers["/poi/common/save"] = """{"errno":0}"""
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("poi", poi("Tech Park")))
        waitFor { texts(company).contains("Tech Park") }
        assertEquals("Address set", ShadowToast.getTextOfLatestToast())

        // Tapping a set row opens a menu dialog; idling lets the fragment transaction commit so
        // the tag lookup finds it.
        home.performClick()
        main.idle()
        val menu = activity.supportFragmentManager.findFragmentByTag("revise_home_company_tag") as androidx.fragment.app.DialogFragment
        // Item 0 of the menu revises, and starts another pick for result.
        shadowOf((menu.dialog as android.app.AlertDialog).listView).performItemClick(0)
        val revise = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(revise.intent, Activity.RESULT_OK, Intent().putExtra("poi", poi("New Home")))
        waitFor { texts(home).contains("New Home") }
        assertEquals("the first item revises", "Address changed", ShadowToast.getTextOfLatestToast())

        // Item 1 of the same menu deletes, and the home row falls back to its unset label.
        answers["/poi/common/delete"] = """{"errno":0}"""
        home.performClick()
        main.idle()
        val menu2 = activity.supportFragmentManager.findFragmentByTag("revise_home_company_tag") as androidx.fragment.app.DialogFragment
        shadowOf((menu2.dialog as android.app.AlertDialog).listView).performItemClick(1)
        waitFor { texts(home).contains("Tap to set") }

        // The switch starts checked because the first answer had homeCompanySwitch true.
        answers["/poi/common/switch"] = """{"errno":0}"""
        val backup = activity.findViewById<View>(R.id.home_company_item_backup_server_view)
        val switch = activity.findViewById<CompoundButton>(R.id.backup_server_switch)
        assertTrue(switch.isChecked)
        backup.performClick()
        main.idle()
        // Turning sync off asks for confirmation first; the positive button sends the switch
        // request.
        assertEquals("Turn off address sync?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { !switch.isChecked }
        // Turning it back on needs no dialog, so a single tap is enough.
        backup.performClick()
        waitFor { switch.isChecked }
        assertTrue("turning it on asks nothing", switch.isChecked)

        // Back finishes the screen; destroy then releases the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        controller.destroy()
    }

    /**
     * Runs the real picker in place of a faked result: type a query, choose the second hit,
     * confirm, then pass the picker's own result back to the host.
     */
    @Test
    fun settingHomePicksAPlaceFromTheSuggestions() {
        // An answer with neither home nor company leaves both rows unset.
        answers["/poi/home_company"] = """{"errno":0}"""
        answers["/poi/sug"] = """{"errno":0,"rec_poi_list":[${poi("MallNorth")},${poi("MallSouth")}]}"""
        answers["/poi/common/save"] = """{"errno":0}"""
        val host = Robolectric.buildActivity(HostContainer.HostActivity::class.java).setup().get()
        val home = host.findViewById<View>(R.id.home_company_item_home_view)
        waitFor { texts(home).contains("Tap to set") }
        home.performClick()
        val pick = shadowOf(host).nextStartedActivityForResult
        // Resolving the intent shows that it targets PoiPickActivity itself.
        assertEquals(PoiPickActivity::class.java.name, host.packageManager.resolveActivity(pick.intent, 0)!!.activityInfo.name)
        // The picker gets a copy of the host's intent, so it sees the same extras.
        val picker = Robolectric.buildActivity(PoiPickActivity::class.java, Intent(pick.intent)).setup().get()
        val input = picker.findViewById<EditText>(R.id.poi_pick_input)
        // A blank query comes first; the request log at the end shows it sent nothing, so only
        // "mall" reaches /poi/sug.
        input.setText(" ")
        input.setText("mall")
        val list = picker.findViewById<RecyclerView>(R.id.poi_pick_list)
        // The list is measured and laid out by hand so that view holders exist for
        // findViewHolderForAdapterPosition.
        waitFor { list.adapter!!.itemCount == 2 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Position 1 is the second suggestion, MallSouth.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        picker.findViewById<View>(R.id.confirm_guide_destination).performClick()
        assertTrue(picker.isFinishing)
        // The picker's result code and intent are handed to the host as the system would deliver
        // them.
        shadowOf(host).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitFor { texts(home).contains("MallSouth") }
        assertTrue(texts(home).contains("MallSouth"))

        // Takes recorded requests, waiting up to 100 ms each, until takeRequest returns null;
        // associate keys them by path, so a repeated path keeps only its last body.
        val sent = generateSequence { server.takeRequest(100, java.util.concurrent.TimeUnit.MILLISECONDS) }
            .associate { it.path!!.substringBefore('?') to it.body.readUtf8() }
        // associate keeps insertion order, so this also checks that the three requests came in
        // this order.
        assertEquals("an empty query asks nothing", listOf("/poi/home_company", "/poi/sug", "/poi/common/save"), sent.keys.toList())
        assertTrue(sent.getValue("/poi/sug").contains("mall"))
        assertTrue(sent.getValue("/poi/common/save").contains("p-MallSouth"))
    }

    /**
     * Runs an asynchronous call and blocks until its callback fires, returning the result or the
     * IOException.
     */
    private fun <T> result(block: (ResultCallback<T>) -> Unit): Any? {
        // "pending" means no answer yet, so a success with null still ends the wait.
        var out: Any? = "pending"
        block(object : ResultCallback<T> {
            override fun onSuccess(result: T?) {
                out = result
            }

            override fun onFailure(e: IOException) {
                out = e
            }
        })
        waitFor { out != "pending" }
        return out
    }

    @Test
    fun addressPresenterAsksTheAddressServer() {
        val app = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val presenter = AddressPresenter(app, false)
        // This callback supplies the uid, so requests carry the logged-in driver's id, d7.
        val param = AddressParam<Any, RpcCity>().apply { getUserInfoCallback = PoiUserInfoCallbackImpl() }
        answers["/poi/sug"] = """{"errno":0,"search_id":"s1","rec_poi_list":[${poi("Mall")}]}"""
        val sug = result<RpcRecSug> { presenter.fetchSug(param, it) } as RpcRecSug
        assertEquals("Mall", sug.rec_poi_list[0].base_info.displayname)
        // The body of the sug request must carry the driver id as uid=d7.
        assertTrue(server.takeRequest().body.readUtf8().contains("uid=d7"))
        // A nonzero errno becomes an IOException whose message is the server's errmsg.
        answers["/poi/recsug"] = """{"errno":5,"errmsg":"no city"}"""
        assertEquals("no city", (result<RpcRecSug> { presenter.fetchRecSug(param, it) } as IOException).message)
        // The call must end in onFailure with an IOException rather than a null success.
        assertTrue("a failed request fails", result<RpcRecSug> { presenter.fetchRecSugByPoi(param, RpcPoi(), it) } is IOException)

        // Home and company come back as common addresses of type 3 and 4, in that order.
        answers["/poi/home_company"] = """{"errno":0,"home_poi":${poi("H")},"company_poi":${poi("C")},"homeCompanySwitch":true}"""
        val common = result<RpcCommon> { presenter.loadHomeCompany(param, it) } as RpcCommon
        assertEquals(listOf(3 to "Home", 4 to "Company"), common.commonAddresses.map { it.type to it.name })
        // An answer with no address list gives an empty list, not null.
        answers["/poi/common_sug"] = """{"errno":0}"""
        assertEquals(0, (result<RpcCommon> { presenter.loadCommonAddresses(PoiSelectParam<Any, RpcCity>(), it) } as RpcCommon).commonAddresses.size)

        // The save answer's list becomes the saved result and also the cached list that
        // getCommonAddresses returns for uid d7.
        answers["/poi/common/save"] = """{"errno":0,"commonAddresses":[{"type":3,"displayName":"H2"}]}"""
        val saved = result<RpcCommon> { presenter.saveAddress(param, Gson().fromJson(poi("H2"), RpcPoi::class.java), it) } as RpcCommon
        assertEquals("Address saved", ShadowToast.getTextOfLatestToast())
        assertEquals("H2", saved.commonAddresses[0].displayName)
        assertEquals("H2", presenter.getCommonAddresses("d7").commonAddresses[0].displayName)
        // A rejected save fails the callback and shows its own toast.
        answers["/poi/common/save"] = """{"errno":9,"errmsg":"bad poi"}"""
        assertTrue(result<RpcCommon> { presenter.saveAddress(param, RpcPoi(), it) } is IOException)
        assertEquals("The address could not be saved.", ShadowToast.getTextOfLatestToast())
        answers["/poi/common/delete"] = """{"errno":0,"commonAddresses":[]}"""
        assertEquals(0, (result<RpcCommon> { presenter.removeAddress(param, "x", it) } as RpcCommon).commonAddresses.size)
        answers["/poi/submit"] = """{"errno":0}"""
        assertEquals(0, (result<com.sdk.poibase.model.HttpResultBase> { presenter.submitAddress(param, RpcPoi(), it) } as com.sdk.poibase.model.HttpResultBase).errno)
    }

    @Test
    fun rowsCardAndCityListActOnTheirItems() {
        val activity: FragmentActivity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val picked = ArrayList<String>()
        val adapter = AddressAdapter()
        val pois = arrayListOf(Gson().fromJson(poi("A"), RpcPoi::class.java), Gson().fromJson(poi("B"), RpcPoi::class.java))
        // Binds two POIs; the listener records each action as text so the order of actions can be
        // compared.
        adapter.update(true, pois, null, null, false, true, true, object : OnItemActionListener {
            override fun onItemClick(isRec: Boolean, address: RpcPoi, trackParameterForChild: RpcRecSug.Track?, position: Int, subIndex: Int) {
                picked.add("click ${address.base_info.displayname}")
            }
            override fun onReportWrong(address: RpcPoi, callback: AddressItemCallback?) {
                picked.add("report")
            }
            override fun onDelete(address: RpcPoi) {
                picked.add("delete ${address.base_info.displayname}")
            }
        })
        val second = pois[1]
        val parent = FrameLayout(activity)
        // The holder is created and bound by hand under a plain FrameLayout, with no RecyclerView
        // involved.
        val holder = adapter.createViewHolder(parent, 0)
        adapter.bindViewHolder(holder, 0)
        holder.itemView.performClick()
        // Deleting A removes it from the adapter, which leaves one item.
        holder.itemView.findViewById<View>(R.id.poi_item_delete).performClick()
        assertEquals(listOf("click A", "delete A"), picked)
        assertEquals(1, adapter.itemCount)
        assertEquals("report wrong shows", View.VISIBLE, holder.itemView.findViewById<View>(R.id.poi_item_report).visibility)

        val bottom = SearchBottomLayout(activity)
        var confirmed: RpcPoi? = null
        bottom.setOnDestinationBottomLayoutListener(object : SearchBottomLayout.DestinationLayoutListener {
            override fun onOffset(offset: Float) {}
            override fun onStateChanged(oldState: Int, newState: Int, cardHeight: Int) {}
            override fun onConfirm(rpcPoi: RpcPoi?) {
                confirmed = rpcPoi
            }
            override fun onItemClick(rpcPoi: RpcPoi?) {}
        })
        // The card shows B, and confirming hands that same POI to onConfirm.
        bottom.showConfirmCard(false, CommonAddressResult(second))
        val card = bottom.findViewById<View>(R.id.search_guide_confirm_layout)
        assertEquals(View.VISIBLE, card.visibility)
        bottom.findViewById<View>(R.id.confirm_guide_destination).performClick()
        assertEquals("B", confirmed?.base_info?.displayname)
        bottom.hideConfirmCard()
        assertEquals(View.GONE, card.visibility)

        // Tapping a city row sets an activity result holding the Address under result_city_data
        // and finishes the activity.
        val city = CityViewHolder(ItemCityBinding.inflate(activity.layoutInflater, parent, false))
        city.bind(BaseItemHolder.ItemData(CityData(Address("Wuhan", 17))), 0)
        city.binding.root.performClick()
        assertEquals("Wuhan", (shadowOf(activity).resultIntent.getSerializableExtra("result_city_data") as Address).name)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cityEntityIsStoredAndReadThroughItsDao() {
        // SQLiteDatabase.create(null) opens an in-memory database, so each run starts empty.
        val db = StandardDatabase(SQLiteDatabase.create(null))
        // The tables must exist before the session opens its DAOs over them.
        DaoSession.createAllTables(db, false)
        val session = DaoSession(db)
        // The two POIs below point at this city through its entityId.
        val city = SingleCityDataEntity(null, 420100, 1L, "Wuhan")
        session.singleCityDataEntityDao.insert(city)
        session.poiEntityDao.insert(PoiEntity(null, "Station", city.entityId))
        session.poiEntityDao.insert(PoiEntity(null, "Airport", city.entityId))
        // detachAll empties the identity scope, so load builds a fresh object from the database
        // and getPoiList has to query for the POIs.
        session.singleCityDataEntityDao.detachAll()
        val loaded = session.singleCityDataEntityDao.load(city.entityId)
        // The POIs come back in the order they were inserted.
        assertEquals(listOf("Station", "Airport"), loaded.getPoiList().map { it.name })
        // toString joins the POI names with nothing between them.
        assertTrue(loaded.toString().contains("StationAirport"))
        // update writes the new name; the later refresh reloads it and discards the unsaved
        // "changed".
        loaded.cityName = "Wuhan City"
        loaded.update()
        loaded.cityName = "changed"
        loaded.refresh()
        assertEquals("Wuhan City", loaded.cityName)
        // Deleting through the entity removes its row, so load then gives null.
        loaded.delete()
        assertNull(session.singleCityDataEntityDao.load(city.entityId))
        // An entity that was never attached to a session throws on update.
        val detached = SingleCityDataEntity()
        assertTrue(runCatching { detached.update() }.isFailure)
    }

    @Test
    fun carpoolCallbacksReachTheMatchOrderModel() {
        // The carpool API uses the same server and differs only in path.
        ApiConfig.getInstance().setSfcApiUrl(server.url("/").toString())
        answers["/dCheckStriveOrder"] = """{"errno":0}"""
        var allowed: Boolean? = null
        // runBlocking waits for the suspend call; waitFor then waits until the callback has set
        // allowed.
        runBlocking { checkStriveOrderBody("o1") { allowed = it } }
        waitFor { allowed != null }
        assertEquals(true, allowed)
        // A nonzero errno denies the order and shows the server's errmsg as a toast.
        answers["/dCheckStriveOrder"] = """{"errno":3,"errmsg":"Taken"}"""
        allowed = null
        runBlocking { checkStriveOrderBody("o1") { allowed = it } }
        waitFor { allowed != null }
        assertEquals(false, allowed)
        assertEquals("Taken", ShadowToast.getTextOfLatestToast())

        val model = SFCMatchOrderListViewModel()
        // Every value this callback posts is paired with the 2 given here.
        val callback = GetBusinessOrderListCallback(model, 2)
        // A success posts the order list; an errno 1 answer posts its errmsg as the error.
        callback.onReceiveResponse("id", SFCOrderResponse().apply { data = SFCOrderResponse.Data(listOf(SFCOrderResponse.Order())) })
        callback.onReceiveResponse("id", SFCOrderResponse().apply { errno = 1; errmsg = "none" })
        // idle runs the main-thread posts so the LiveData values are current before they are read.
        main.idle()
        assertEquals(2 to 1, model.orderListLiveData.value!!.let { it.first to it.second.size })
        assertEquals(2 to "none", model.errorLiveData.value)
        // A transport error reaches the same error LiveData, carrying its errmsg.
        callback.onReceiveError("id", BaseNetResponse().apply { errmsg = "offline" })
        main.idle()
        assertEquals(2 to "offline", model.errorLiveData.value)
    }

    @Test
    fun poiParamsConvertersAndChecks() {
        // The product id given as the string "260" comes out as the number 260, and the coordinate
        // type is gcj02 without being set.
        val select = RensaRexFactory.buildPoiSelectParam(PoiSelectInput(2, "caller", "acc", "260", poiCityList = PoiCityList(listOf(17 to "Wuhan"))))
        assertEquals("gcj02", select.coordinateType)
        assertEquals("Where are you going?", select.searchHint)
        assertEquals(260, select.productid)
        assertEquals("Wuhan", select.cityList.single().name)
        // A reverse-geocode param built from a GPS fix uses wgs84 and product id 0.
        val geo = RensaRexFactory.buildReverseGeoParam(ReverseGeoInput("x", "acc", "c", LocationFix(30f, 114f, 5f, "gps", 4)))
        assertEquals("wgs84", geo.coordinate_type)
        assertEquals(0, geo.productid)

        // Converting to the common POI and back keeps the display name; an RpcPoi without base
        // info converts to null.
        val common = PoiConverter.toCommonPoi(Gson().fromJson(poi("Gate"), RpcPoi::class.java))
        assertEquals("Gate", PoiConverter.toRpcPoi(common).base_info.displayname)
        assertNull(PoiConverter.toCommonPoi(RpcPoi()))
        assertEquals("wgs84", MapHelper.coordSystem(MapVendor.GOOGLE))
        assertEquals("dmap", MapHelper.vendorName(MapVendor.DIDI))
        // One degree of latitude at the equator is about 110.57 km; the 50 m tolerance allows for
        // the distance formula.
        assertEquals(110574.0, MapHelper.distanceMeters(LatLng(0.0, 0.0), LatLng(1.0, 0.0)), 50.0)
        // The check gives 2 for a null param, 5 when no addresses are set, and 1, passed, once
        // both current and target addresses are set.
        assertEquals(listOf(2, 5, 1), listOf(TrafficReportUtil.checkAddressParam(null), TrafficReportUtil.checkAddressParam(AddressParam<Any, Any>()),
            TrafficReportUtil.checkAddressParam(AddressParam<Any, Any>().apply { currentAddress = RpcPoiBaseInfo(); targetAddress = RpcPoiBaseInfo() })).map(CheckResult::code))
        // Product 362 gets no traffic report even when display is requested.
        assertFalse(TrafficReportUtil.shouldShowTrafficReport(AddressParam<Any, Any>().apply { isDisplayTrafficReport = true; productid = 362 }))

        // Counting before and after ignores earlier events; a cancel must add exactly one.
        val before = Omega.getTrackedEvents().size
        AddressTracker.trackIndvCancel(PoiSelectParam<Any, RpcCity>().apply { callerId = "c1" })
        assertEquals(1, Omega.getTrackedEvents().size - before)
    }
}
