/*
 * Builds parameter maps for home-screen analytics events and passes each map, with a fixed event
 * name, to the EventTracker singleton. Every event name starts with hh_ and ends in _sw for
 * display events or _ck for click events. The functions keep no state and do not depend on each
 * other, so they can be called in any order. Some functions merge a caller-supplied log map into
 * the fixed keys, and the two error-card functions read the online state at call time.
 * resolvePageName asks a chain of page type providers in a fixed order, takes the first non-null
 * answer, and otherwise falls back to the constants at the end.
 */
package com.didi.sdk.business.core.home.util

import androidx.fragment.app.Fragment

import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.api.PageTypeResolver
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.orderselector.api.OrderSelectorBusinessService

import annotations.ExportedApi

import pagename.PageNameBusinessService
import pagetype.PageTypeBusinessService
import sg.ServingApiImpl
import sidepage.HomeSidePage

/**
 * 主页埋点：事件名均以 hh_ 为前缀，使用下划线命名
 */
object HomeTrackUtil {

    /**
     * Sends resource_name and failure_reason, then adds every entry of log_data. A null log_data
     * sends only the two fixed keys.
     */
    fun trackMktResourceFailShow(resName: String, reason: Int, log_data: Map<String, Any>?) {
        val params = HashMap<String, Any?>()
        params["resource_name"] = resName
        params["failure_reason"] = reason
        // putAll runs after the fixed keys, so a log_data entry named resource_name or
        // failure_reason overwrites the caller's argument.
        log_data?.let { params.putAll(log_data) }
        EventTracker.getInstance().trackEvent("hh_mkt_resource_fail_sw", params)
    }

    /**
     * A null title, uid or cityId is still stored, as a key with a null value. logData is merged
     * last, so its keys win over the three fixed ones.
     */
    @ExportedApi
    @JvmStatic
    fun trackMktResourceShow(logData: Map<String, Any?>?, title: String?, cityId: String?, uid: String?) {
        val params = HashMap<String, Any?>()
        params["title"] = title
        params["uid"] = uid
        params["city_id"] = cityId
        // A null or empty logData adds nothing. Otherwise its entries are copied over any fixed
        // key with the same name.
        logData?.takeIf { logData.isNotEmpty() }?.let { params.putAll(logData) }
        EventTracker.getInstance().trackEvent("hh_mkt_resource_sw", params)
    }

    @ExportedApi
    @JvmStatic
    fun trackMktResourceClick(logData: Map<String, Any?>?, title: String?, btType: Int? = RESOURCE_BT_TYPE_BUTTON_CLOSE) {
        val params = HashMap<String, Any?>()
        params["title"] = title
        // An explicit null from the caller is sent as a null bt_type rather than the default.
        // logData may also replace bt_type or title, because it is merged afterwards.
        params["bt_type"] = btType
        logData?.takeIf { logData.isNotEmpty() }?.let { params.putAll(logData) }
        EventTracker.getInstance().trackEvent("hh_mkt_resource_ck", params)
    }

    /**
     * The page key is always present, even when page is null.
     */
    @ExportedApi
    @JvmStatic
    fun trackSidebarPageSwitch(page: String?) {
        val params = HashMap<String, Any?>()
        params["page"] = page
        EventTracker.getInstance().trackEvent("hh_sidebar_pg_sw", params)
    }

    /**
     * Sends one item_id key, which is null when the caller passes null.
     */
    @ExportedApi
    @JvmStatic
    fun trackSidebarItemClick(item_id: String?) {
        val params = HashMap<String, Any?>()
        params["item_id"] = item_id
        EventTracker.getInstance().trackEvent("hh_sidebar_item_ck", params)
    }

    /**
     * 首页数据项点击
     * @param title 数据项
     */
    fun trackDataItemClick(title: String) {
        // Builds a one-entry map directly instead of a HashMap. The title is non-null here.
        EventTracker.getInstance().trackEvent("hh_home_dataitem_ck", mapOf("data_item" to title))
    }

    /**
     * 消息条目点击
     * @param page 页面
     * @param statisticsContent 统计内容
     */
    fun trackMsgItemClick(page: String?, statisticsContent: String?) {
        // Unlike most functions in this object, keys are added only for non-null arguments. With
        // both arguments null, the event is sent with an empty map.
        val params = HashMap<String, Any?>()
        page?.let {
            params["page"] = it
        }
        statisticsContent?.let {
            params["statistics_content"] = it
        }
        EventTracker.getInstance().trackEvent("hh_msg_item_ck", params)
    }

    /**
     * 消息点击
     */
    fun trackMsgClick() {
        // Uses the trackEvent call with no parameter map.
        EventTracker.getInstance().trackEvent("hh_home_msg_ck")
    }

    /**
     * 扫一扫Icon点击
     */
    fun trackScanIconClick() {
        EventTracker.getInstance().trackEvent("hh_home_scan_icon_ck")
    }

    /**
     * 扫一扫Icon展示
     */
    fun trackScanIconShow() {
        EventTracker.getInstance().trackEvent("hh_home_scan_icon_sw")
    }

    /**
     * 成长任务栏
     * @param title 标题
     */
    fun trackGrowupMsgShow(title: String?) {
        // Sends title as given, including null.
        val params = HashMap<String, Any?>()
        params["title"] = title
        EventTracker.getInstance().trackEvent("hh_growup_msg_sw", params)
    }

    /**
     * 成长任务栏
     * @param title 标题
     */
    fun trackGrowupMsgClick(title: String?) {
        val params = HashMap<String, Any?>()
        params["title"] = title
        EventTracker.getInstance().trackEvent("hh_growup_msg_ck", params)
    }

    /**
     * 成长卡片到详情页
     * @param identity 等级
     */
    fun trackGrowupCardToDetailClick(identity: String?, openType: Int?, isNewVersion: Int? = 0) {
        // is_new_version is sent only when isNewVersion equals 1. With 0 (the default), null or
        // any other value, the key is left out. For example, (identity, 2, 1) sends three keys and
        // (identity, 2) sends two.
        val params = HashMap<String, Any?>()
        if (isNewVersion == 1) params["is_new_version"] = isNewVersion
        params["identity"] = identity
        params["open_type"] = openType
        EventTracker.getInstance().trackEvent("hh_growup_card_todetail_ck", params)
    }

    /**
     * 成长卡片展示
     * @param identity 等级名称
     * @param isNewVersion 是否新版成长任务卡
     */
    fun trackGrowupCardShow(identity: String?, isNewVersion: Int? = 0) {
        val params = HashMap<String, Any?>()
        params["identity"] = identity
        // Same rule: the key appears only for 1, so the absence of the key stands for every other
        // value.
        if (isNewVersion == 1) params["is_new_version"] = isNewVersion
        EventTracker.getInstance().trackEvent("hh_growup_card_sw", params)
    }

    /**
     * 成长卡片升级任务点击
     * @param identity 等级
     * @param openType 打开方式
     */
    fun trackGrowupCardUpgradeTaskClick(identity: String?, openType: Int?, isNewVersion: Int? = 0) {
        val params = HashMap<String, Any?>()
        // The same inclusion rule as the detail click: is_new_version is added only for 1, while
        // identity and open_type are always sent, null or not.
        if (isNewVersion == 1) params["is_new_version"] = isNewVersion
        params["identity"] = identity
        params["open_type"] = openType
        EventTracker.getInstance().trackEvent("hh_growup_card_upgrade_task_ck", params)
    }

    /**
     * 成长卡片标签展示
     * @param identity 等级名称
     * @param tag      标签
     */
    fun trackGrowupCardTagShow(identity: String?, tag: String?) {
        // Both keys are always present; a null tag is sent as a null value.
        val params = HashMap<String, Any?>()
        params["identity"] = identity
        params["tag"] = tag
        EventTracker.getInstance().trackEvent("hh_growup_card_tag_sw", params)
    }

    /**
     * 成长卡片标签点击
     * @param identity 等级名称
     * @param tag      标签
     */
    fun trackGrowupCardTagClick(identity: String?, tag: String?) {
        val params = HashMap<String, Any?>()
        params["identity"] = identity
        params["tag"] = tag
        EventTracker.getInstance().trackEvent("hh_growup_card_tag_ck", params)
    }

    /**
     * dashboard icon展示
     *
     * @param dashboardName 图标名
     */
    fun trackDashboardIconShow(dashboardName: String) {
        // dashboardName is non-null, so dashboard_name always carries a value.
        val params = HashMap<String, Any?>()
        params["dashboard_name"] = dashboardName
        EventTracker.getInstance().trackEvent("hh_home_dashboard_icon_sw", params)
    }

    /**
     * dashboard icon点击
     */
    fun trackDashboardIconClick() {
        EventTracker.getInstance().trackEvent("hh_home_dashboard_icon_ck")
    }

    /**
     * 消息推送展示
     * @param title 标题
     */
    fun trackMsgPushShow(title: String?) {
        // Sends title as given, including null.
        val params = HashMap<String, Any?>()
        params["title"] = title
        EventTracker.getInstance().trackEvent("hh_msg_push_sw", params)
    }

    /**
     * 消息推送点击
     * @param title 标题
     */
    fun trackMsgPushClick(title: String?) {
        val params = HashMap<String, Any?>()
        params["title"] = title
        EventTracker.getInstance().trackEvent("hh_msg_push_ck", params)
    }

    /**
     * 司机今日数据圈点击
     */
    fun trackPersonalClick() {
        EventTracker.getInstance().trackEvent("hh_home_personal_ck")
    }

    /**
     * 爆单订单卡片展示
     * @param rightName 权益名称
     * @param actId 活动id
     * @param boomDate 活动时间
     * @param boomRange 活动范围
     */
    fun trackBoomOrderCardShow(rightName: String?, actId: String?, boomDate: String, boomRange: String) {
        // rightName and actId may be null and are stored as null values. boomDate and boomRange
        // are non-null.
        val params = HashMap<String, Any?>()
        params["right_name"] = rightName
        params["act_id"] = actId
        params["boom_date"] = boomDate
        params["boom_range"] = boomRange
        EventTracker.getInstance().trackEvent("hh_boom_order_card_sw", params)
    }

    /**
     * 爆单订单卡片点击
     * @param rightName 权益名称
     * @param actId 活动id
     * @param boomDate 活动时间
     * @param boomRange 活动范围
     */
    fun trackBoomOrderCardClick(rightName: String?, actId: String?, boomDate: String, boomRange: String) {
        // Same four keys as the card show event, so display and click events for one card can be
        // matched on act_id.
        val params = HashMap<String, Any?>()
        params["right_name"] = rightName
        params["act_id"] = actId
        params["boom_date"] = boomDate
        params["boom_range"] = boomRange
        EventTracker.getInstance().trackEvent("hh_boom_order_card_ck", params)
    }

    /**
     * 首页触碰提示窗展示
     */
    fun trackTouchPopupShow() {
        EventTracker.getInstance().trackEvent("hh_home_touch_pupop_sw")
    }

    /**
     * 首页触碰提示窗点击
     */
    fun trackTouchPopupClick() {
        EventTracker.getInstance().trackEvent("hh_home_touch_pupop_ck")
    }

    /**
     * 选单卡片展示
     */
    fun trackChooseOrderShow() {
        // Passes an empty map rather than using the call with no parameters.
        val params = HashMap<String, Any?>()
        EventTracker.getInstance().trackEvent("hh_home_choose_order_sw", params)
    }

    /**
     * 选单卡片点击
     */
    fun trackChooseOrderClick() {
        val params = HashMap<String, Any?>()
        EventTracker.getInstance().trackEvent("hh_home_choose_order_ck", params)
    }

    /**
     * 状态栏订单筛选点击
     */
    fun trackOrderFilterClick() {
        val params = HashMap<String, Any?>()
        // page is always PAGE_TYPE_HOME ("home"), whatever screen the tap comes from.
        params["page"] = PAGE_TYPE_HOME
        EventTracker.getInstance().trackEvent("hh_home_orderfilter_ck", params)
    }

    /**
     * 底部气泡展示
     * @param styleType 展示形态
     */
    fun trackBottomComShow(styleType: Int) {
        // styleType is an Int passed through as style_type.
        val params = HashMap<String, Any?>()
        params["style_type"] = styleType
        EventTracker.getInstance().trackEvent("hh_home_bottom_com_sw", params)
    }

    /**
     * 一键领取全部
     * @param actName 活动名
     */
    fun trackRewardAllClick(actName: String?) {
        // Sends act_name as given, including null.
        val params = HashMap<String, Any?>()
        params["act_name"] = actName
        EventTracker.getInstance().trackEvent("hh_home_rewardall_ck", params)
    }

    /**
     * 预派卡片展示
     */
    fun trackErrorCardShow(detectType: Int, errorType: Int, dispatchId: String, unfoldTitle: String) {
        val params = HashMap<String, Any?>()
        // is_home is always 1 here. The matching click event does not send it.
        params["is_home"] = 1
        params["detect_type"] = detectType
        params["error_type"] = errorType
        params["dispatch_id"] = dispatchId
        params["title"] = unfoldTitle
        // dri_status is read when the event fires: 1 if OnlineStateBusinessService reports online,
        // otherwise 0.
        params["dri_status"] = if (OnlineStateBusinessService.getInstance().isOnline()) 1 else 0
        EventTracker.getInstance().trackEvent("hh_home_error_card_sw", params)
    }

    /**
     * 预派卡片点击
     */
    fun trackErrorCardClick(detectType: Int, errorType: Int, btnTxt: String, dispatchId: String, unfoldTitle: String) {
        // Same keys as the error card display event, except is_home is absent and bt_txt is added.
        val params = HashMap<String, Any?>()
        params["detect_type"] = detectType
        params["error_type"] = errorType
        params["bt_txt"] = btnTxt
        params["dispatch_id"] = dispatchId
        params["title"] = unfoldTitle
        // The online state is sampled again at click time, so it can differ from the value sent
        // with the display event.
        params["dri_status"] = if (OnlineStateBusinessService.getInstance().isOnline()) 1 else 0
        EventTracker.getInstance().trackEvent("hh_home_error_card_ck", params)
    }

    /**
     * 预派bt点击
     * @param driType 预派类型
     * @param hasRight 上报为 status
     */
    fun trackPredispatchBtClick(driType: Int?, hasRight: Int?) {
        val params = HashMap<String, Any?>()
        params["dri_type"] = driType
        // hasRight goes out under the key status, not under its own name.
        params["status"] = hasRight
        EventTracker.getInstance().trackEvent("hh_home_predispatch_bt_ck", params)
    }

    /**
     * 主页加载成功展示
     */
    fun trackMainPageLoadSuccess() {
        // Uses the trackEvent call with no parameter map.
        EventTracker.getInstance().trackEvent("hh_main_page_load_success_sw")
    }

    /**
     * 天降红包 popup 点击
     * @param isReward 是否有红包
     * @param btTxt 按钮文案
     */
    fun trackRedPacketPopupClick(isReward: Int, btTxt: String) {
        // isReward and btTxt are non-null, so both keys always carry values.
        val params = HashMap<String, Any?>()
        params["is_reward"] = isReward
        params["bt_txt"] = btTxt
        EventTracker.getInstance().trackEvent("hh_home_red_packet_popup_ck", params)
    }

    /**
     * 天降红包 popup 展示
     * @param isReward 是否有红包
     */
    fun trackRedPacketPopupShow(isReward: Int) {
        val params = HashMap<String, Any?>()
        params["is_reward"] = isReward
        EventTracker.getInstance().trackEvent("hh_home_red_packet_popup_sw", params)
    }

    /**
     * 费用申诉卡片展示
     * @param txt 卡片标题
     */
    fun trackFeeAppealCardShow(txt: String?) {
        // Sends txt as given, including null.
        val params = HashMap<String, Any?>()
        params["txt"] = txt
        EventTracker.getInstance().trackEvent("hh_home_feeappeal_card_sw", params)
    }

    /**
     * 费用申诉卡片点击
     * @param txt 卡片标题
     */
    fun trackFeeAppealCardClick(txt: String?) {
        val params = HashMap<String, Any?>()
        params["txt"] = txt
        EventTracker.getInstance().trackEvent("hh_home_feeappeal_card_ck", params)
    }

    /**
     * 爆单排行榜 bottom_button 展示
     * @param btTxt 按钮文案
     * @param boomDate 爆单日期
     * @param boomRange 爆单范围
     */
    fun trackBoomOrderBottomBtnShow(btTxt: String, boomDate: String, boomRange: String) {
        // All three arguments are non-null Strings and are sent unchanged.
        val params = HashMap<String, Any?>()
        params["bt_txt"] = btTxt
        params["boom_date"] = boomDate
        params["boom_range"] = boomRange
        EventTracker.getInstance().trackEvent("hh_boom_order_bottombt_sw", params)
    }

    /**
     * 爆单排行榜 bottom_button 点击
     * @param btTxt 按钮文案
     * @param boomDate 爆单日期
     * @param boomRange 爆单范围
     */
    fun trackBoomOrderBottomBtnClick(btTxt: String, boomDate: String, boomRange: String) {
        // Uses the same keys as the bottom-button display event.
        val params = HashMap<String, Any?>()
        params["bt_txt"] = btTxt
        params["boom_date"] = boomDate
        params["boom_range"] = boomRange
        EventTracker.getInstance().trackEvent("hh_boom_order_bottombt_ck", params)
    }

    //是否在线展示
    fun trackOnlineShow(page: String) {
        // page is supplied by the caller, not resolved here.
        val params = HashMap<String, Any?>()
        params["page"] = page
        EventTracker.getInstance().trackEvent("hh_home_online_sw", params)
    }

    //是否在线点击
    fun trackOnlineClick(page: String, isShowMkt: Int) {
        val params = HashMap<String, Any?>()
        params["page"] = page
        // isShowMkt is an Int flag sent as is_show_mkt.
        params["is_show_mkt"] = isShowMkt
        EventTracker.getInstance().trackEvent("hh_home_online_ck", params)
    }

    //下线展示
    fun trackOfflineShow(page: String) {
        // Sends only the page key.
        val params = HashMap<String, Any?>()
        params["page"] = page
        EventTracker.getInstance().trackEvent("hh_home_offline_sw", params)
    }

    //下线点击
    fun trackOfflineClick(page: String) {
        // Sends only the page key.
        val params = HashMap<String, Any?>()
        params["page"] = page
        EventTracker.getInstance().trackEvent("hh_home_offline_ck", params)
    }

    /**
     * Asks six providers in order: broad order, serving, page type, order selector, page name,
     * then PageTypeResolver. The first non-null answer is returned, so a fragment recognised by an
     * earlier provider never reaches a later one, and reordering the calls can change the result.
     * The same fragment, possibly null, goes to each provider. When all six return null, the
     * result is a constant, so in that case the caller never gets null.
     */
    @ExportedApi
    @JvmStatic
    fun resolvePageName(fragment: Fragment?): String? {
        // pageType is reused as a var for each provider's answer in turn.
        var pageType = BroadOrderBusinessService.getInstance().getPageTypeProvider().getPageType(fragment)
        if (pageType != null) {
            return pageType
        }
        pageType = ServingApiImpl.getInstance().getPageTypeProvider().getPageType(fragment)
        if (pageType != null) {
            return pageType
        }
        pageType = PageTypeBusinessService.getInstance().getPageTypeProvider().getPageType(fragment)
        if (pageType != null) {
            return pageType
        }
        pageType = OrderSelectorBusinessService.getInstance().getPageTypeProvider().getPageType(fragment)
        if (pageType != null) {
            return pageType
        }
        pageType = PageNameBusinessService.getInstance().getPageTypeProvider().getPageType(fragment)
        if (pageType != null) {
            return pageType
        }
        pageType = PageTypeResolver.getInstance().getPageType(fragment)
        if (pageType != null) {
            return pageType
        }
        // The HomeSidePage check runs only after every provider returned null, so any provider
        // that names such a fragment takes precedence over this mapping.
        if (fragment is HomeSidePage) { // 侧边页归为 home_side_page
            return PAGE_TYPE_HOME_SIDE_PAGE
        }
        // Reached for a null fragment and for any fragment that no provider or type check
        // recognises.
        return PAGE_TYPE_UNKNOWN
    }

    const val EVENT_ID_PREFIX = "hh_"
    /**
     * Sent as the page of the order filter click event.
     */
    const val PAGE_TYPE_HOME = "home"
    const val PAGE_TYPE_HOME_SIDE_PAGE = "home_side_page"
    const val PAGE_TYPE_UNKNOWN = "unknown"
    /**
     * The two bt_type values for trackMktResourceClick: 1 is the default argument, 2 is passed by
     * callers.
     */
    const val RESOURCE_BT_TYPE_BUTTON_CLOSE = 1//资源位按钮关闭
    const val RESOURCE_BT_TYPE_X_CLOSE = 2//x按钮关闭
}
