/*
 * Binds a home-list row that shows marketing banner entries in a vertical carousel. Both full
 * binds and payload binds pass a BannerInfo to refresh. refresh compares the new reward list with
 * the copy cached under a shared key. It resets the carousel and sends show tracking only when the
 * two differ, when nothing has been shown yet, or when the cache is empty. It installs the click
 * listener on every refresh, and that listener routes each tap by its jump type.
 */
package com.didi.sdk.business.core.home.component.viewholder.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppInfo as AppConfig
import com.didi.sdk.business.api.AppletManager
import com.didi.sdk.business.api.LocationInfoService as CityHelper
import com.didi.sdk.business.api.Logger as LogUtil
import com.didi.sdk.business.api.PageInfoProvider
import com.didi.sdk.business.api.PageTypeResolver
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.api.HomeListData
import com.didi.sdk.business.core.home.component.widgets.horse_race_lamp.VerticalCarouselView
import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.util.FastJsonComparator
import com.didi.sdk.business.core.home.util.HomeAdTrackHelper
import com.didi.sdk.business.core.home.util.HomeTrackUtil as HomeTracker
import com.didi.sdk.business.core.home.util.SwitchConfig
import com.didi.sdk.tools.utils.CacheUtils
import com.didi.sdk.tools.utils.ClickUtil as ClickUtils
import com.google.gson.Gson

class HomeHorseRaceLampViewHolder(itemView: View) : HHHomeListAdapter.ViewHolder(itemView) {

    companion object {
        private val LAYOUT_ID = R.layout.hh_home_layout_horse_race_lamp

        /**
         * Inflates with attachToRoot false, so the caller decides when the view is attached to the
         * parent.
         */
        fun create(layoutInflater: LayoutInflater, root: ViewGroup?): HomeHorseRaceLampViewHolder {
            return HomeHorseRaceLampViewHolder(
                layoutInflater.inflate(LAYOUT_ID, root, false),
            )
        }
    }

    private val verticalMarquee = itemView.findViewById<VerticalCarouselView>(R.id.carouselView)
    private val gson = Gson()
    /**
     * Stays false until refresh has put data into the carousel once, so the first refresh always
     * fills the view even when the cached list matches.
     */
    private var hasData = false


    override fun bindPayloads(payloads: MutableMap<String, Any?>, position: Int) {
        // A missing or null "dt" entry leaves the row as it is.
        val bannerInfo = payloads["dt"]
        if (bannerInfo != null) {
            refresh(bannerInfo as HomePageInfo.BannerInfo)
        }
    }

    override fun bindData(itemData: HomeListData.Item, position: Int) {
        // Only type 11 is handled. Debug builds throw on any other type, and release builds log
        // the error and leave the row unbound.
        if (itemData.type == 11) {
            refresh(itemData.data as HomePageInfo.BannerInfo)
        } else {
            val name = "The type(" + itemData.type + ") mismatch, expect type is 11"
            if (AppConfig.getInstance().isDebuggable()) {
                throw IllegalStateException(name)
            } else {
                LogUtil.getInstance().error(name, null)
            }
        }
    }

    /**
     * Compares two lists element by element, matching activityId, jumpUrl, jumpUrlType, content
     * and title. Two null lists or two empty lists give false, because the checks below return
     * false for null and for size 0.
     */
    private fun isSameList(
        oldList: List<HomeRewardInfo.Data.Banner>?,
        newList: ArrayList<HomeRewardInfo.Data.Banner>?
    ): Boolean {
        // Also catches the case where only one of the lists is null, since its size then reads as
        // null.
        if (oldList?.size != newList?.size) return false
        if (oldList == null || newList == null) return false
        if (oldList.isNotEmpty()) {
            val size = oldList.size
            for (i in 0 until size) {
                val isSame =
                    if (oldList[i] is HomeRewardInfo.Data.Banner) {
                        val oldItem = oldList[i]
                        val newItem = newList[i]

                        oldItem.activityId == newItem.activityId
                                && oldItem.jumpUrl == newItem.jumpUrl
                                && oldItem.jumpUrlType == newItem.jumpUrlType
                                && oldItem.content == newItem.content
                                && oldItem.title == newItem.title
                    } else {
                        false
                    }
                if (!isSame) return false
            }
            return true
        }
        return false
    }

    fun refresh(data: HomePageInfo.BannerInfo) {

        // A null rewardList does nothing at all, so no click listener is set either.
        data.rewardList?.let { rewardList ->
            // 数据更新：入口资源位跟老的资源位对比update
            if (!hasData || CacheUtils.getInstance().get("hh_mkt_resource_sw") == null ||
                !FastJsonComparator.isSameJson(  gson.toJson(CacheUtils.getInstance().get("hh_mkt_resource_sw")),
                        gson.toJson(data.rewardList))) {
                // The cache is updated before the carousel is filled, so a later refresh whose
                // list serializes to the same JSON skips the reset and the show tracking.
                CacheUtils.getInstance().put("hh_mkt_resource_sw", rewardList)

                // Sends one show event per entry, and only when the list has changed.
                if (SwitchConfig.isEnabled()) {
                    data.rewardList?.forEach {
                        HomeTracker.trackMktResourceShow(
                            it.logData,
                            it.title,
                            CityHelper.getInstance().cityId,
                            PageInfoProvider.getInstance().pageType
                        )
                    }
                }
                // Sets the carousel id before the data it belongs to.
                verticalMarquee.setCarouselId(data.pageId, false)
                verticalMarquee.setData(rewardList)
                hasData = true
            }

            // The listener is replaced on every refresh, including refreshes that left the data
            // unchanged.
            verticalMarquee.setOnItemClickListener { item->
                if (ClickUtils.isFastClick()) {
                    return@setOnItemClickListener
                }
                HomeTracker.trackMktResourceClick(item.logData, item.title)
                HomeAdTrackHelper.trackClick(item.clickTracks)
                // Jump types other than "h5" and "applets" are tracked but open nothing.
                when (item.jumpUrlType) {
                    "h5" ->
                        PageTypeResolver.getInstance().openPage(itemView.context, item.jumpUrl)

                    "applets" ->
                        AppletManager.getInstance().openApplet(item.jumpUrl)
                }
            }
        }
    }
}
