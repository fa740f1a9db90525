/*
 * Static helpers that send named analytics events through the EventTracker singleton. Most methods
 * build a fresh HashMap, put the caller's values under fixed keys, sometimes merge in a
 * caller-supplied extra map, and then call trackEventWithParams; events without data call
 * trackEvent instead. Every event name gets the HH_PREFIX prefix except the privacy report, which
 * is sent under its bare name. Two helpers read order state for the events: getCurrentPageName
 * labels the page from OrderCache's cached order and feeds the d2p events, and getCurrentOrderInfo
 * asks OrderServingClient for the order id used by the serial order card events. The class keeps
 * no state of its own, so each call is independent and the methods can be called in any order.
 */
package com.peltelin.driver.util;

import com.didi.sdk.business.api.EventTracker;
import com.didi.sdk.tools.utils.TextUtil;
import com.peltelin.driver.order_serving.OrderServingClient;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点通用事件上报类
 */
public final class TrackEventUtil {

    /**
     * Prepended to every event name built in this class except the privacy report, so "launch_sw"
     * is sent as "hh_launch_sw".
     */
    public static final String HH_PREFIX = "hh_";

    /**
     * 页面类型
     */
    public interface PageType {

        /**
         * 接驾页
         */
        int PICKUP = 1;

        /**
         * 等待乘客页
         */
        int WAIT_PASSENGER = 2;

    }

    /**
     * 启动埋点<br>
     */
    public static void reportLaunchShow() {
        // No parameters go with this event, so the map-free trackEvent overload is used.
        EventTracker.getInstance().trackEvent(HH_PREFIX + "launch_sw");
    }

    /**
     * 通用服务请求结果统计
     */
    public static void reportCommonServiceRequestResult(String method, final String code, Map<String, Object> extraData) {
        // The fixed keys are put before extraData is merged, so an extraData entry keyed "method"
        // or "code" replaces the value set here.
        Map<String, Object> params = new HashMap<>();
        params.put("method", method);
        // When TextUtil.isEmpty reports the code as empty, "-1" is sent instead, so before the
        // merge the code key never carries an empty value.
        params.put("code", TextUtil.isEmpty(code) ? "-1" : code);

        // HashMap.putAll throws a NullPointerException on a null map, so a null extraData is
        // skipped and only method and code are sent.
        if (extraData != null) {
            params.putAll(extraData);
        }

        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "driver_common_service_request_result_en", params);
    }

    /**
     * 通用服务请求结果
     */
    public static void reportCommonServiceRequest(String method, final String code) {
        // Passes a null extra map, so the event carries exactly the method and code keys, with an
        // empty code still turned into "-1".
        reportCommonServiceRequestResult(method, code, null);
    }

    /**
     * 埋点 - 页面加载成功
     */
    public static void reportMainContainerLoadSuccessShow() {
        EventTracker.getInstance().trackEvent(HH_PREFIX + "main_container_load_success_sw");
    }


    /**
     * 埋点 - 点击接单
     */
    public static void reportHomeOnlineClick(final String page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        // Declared as HashMap rather than Map, which makes no difference to the tracker call; only
        // the page key is sent.
        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "home_online_ck", params);
    }

    /**
     * 埋点 - 点击收车
     */
    public static void reportHomeOfflineClick(final String page) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // Same single page key as the online click, differing only in event name.
        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "home_offline_ck", params);
    }

    public static void reportSecClick() {
        // Sent with no parameters.
        EventTracker.getInstance().trackEvent(HH_PREFIX + "sec_ck");
    }


    /**
     * 获取当前订单<br>
     */
    public static NOrderInfo getCurrentOrderInfo() {
        // The freshly built NOrderInfo is returned only when the client call throws; on success,
        // whatever OrderServingClient returns replaces it as is.
        NOrderInfo info = new NOrderInfo();
        try {
            info = OrderServingClient.getCurrentOrderInfo();
        } catch (Exception e) {
            // The exception is printed and swallowed, so the event methods that call this helper
            // keep running instead of failing on an order lookup error.
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Maps the cached order's state to a page label: 1 gives 接驾页, 2 gives 等待乘客页 and 4 gives 送驾页.
     * With no cached order or any other state, such as 3, the result is the empty string, which is
     * what the d2p events then send as page.
     */
    public static String getCurrentPageName() {
        String name = "";
        if (OrderCache.getInstance().getCachedOrder() != null) {
            int orderState = OrderCache.getInstance().getCachedOrder().getOrderState();
            // States 1 and 2 are the same numbers as PageType.PICKUP and PageType.WAIT_PASSENGER,
            // but this method compares the raw integers.
            if (orderState == 1) {
                name = "接驾页";
            } else if (orderState == 2) {
                name = "等待乘客页";
            } else if (orderState == 4) {
                name = "送驾页";
            }
        }
        return name;
    }


    /**
     * 埋点 - 服务请求响应统计<br>
     */
    public static void reportServingRequestResponse(String method, String origin, int code) {
        Map<String, Object> params = new HashMap<>();
        params.put("method", method);
        params.put("target", origin);
        // Here the code is an int, so it is boxed as an Integer, unlike the String code with its
        // "-1" fallback in reportCommonServiceRequestResult.
        params.put("code", code);

        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "tech_android_serving_req_resp_ck", params);
    }

    /**
     * 行程/订单维度 order_id：订单号  travel_id：当前行程ID
     * 附加内容 order_status：订单状态
     */
    public static void reportPhoneClick(String page,String oid, String travelId, int orderStatus) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("order_id", oid);
        params.put("travel_id", travelId);
        // orderStatus is always included here, even when it is -1, unlike reportOrderInfoImClick,
        // which leaves out -1.
        params.put("order_status", orderStatus);

        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "phone_ck", params);
    }

    /**
     * 行程/订单维度 order_id：订单号  travel_id：当前行程ID
     * 附加内容 order_status：订单状态
     */
    public static void reportImClick(String page, String oid, String travelId, int orderStatus) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("order_id", oid);
        params.put("travel_id", travelId);
        params.put("order_status", orderStatus);
        // Carries the same four keys as reportPhoneClick and differs only in the event name.
        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "im_ck", params);
    }

    /**
     * 滑动跳转
     */
    public static void reportTripStepSlide(final String page, final String slide_id, String oid) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("slide_id", slide_id);
        params.put("order_id", oid);
        // The slide_id argument is sent under the key of the same name, next to page and order_id.
        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "trip_step_sd", params);
    }

    /**
     * 【取消行程埋点1】<br>
     */
    public static void reportCancelOrderPageShow(int from, String title, String desc) {
        Map<String, Object> params = new HashMap<>();
        // from is sent as a boxed int, while title and desc go out under the keys txt and sub_txt.
        params.put("from", from);
        params.put("txt", title);
        params.put("sub_txt", desc);
        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "cancel_order_pg_sw", params);
    }
    /**
     * 【取消行程埋点5】<br>
     */
    public static void reportCancelOrderQuestionClick() {
        // Sent with no parameters.
        EventTracker.getInstance().trackEvent(HH_PREFIX + "cancel_order_question_ck");
    }

    /**
     * 【行程中二次推荐入口埋点1】<br>
     * <p>
     * page:接驾页/等待乘客页
     */
    public static void reportPickupMoreButtonClick(String page, String oid, String travelId) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("order_id", oid);
        params.put("travel_id", travelId);

        // The page is supplied by the caller here, while the other d2p events work it out from the
        // order cache.
        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "pickup_more_bt_ck", params);
    }

    /**
     * 【行程中二次推荐入口埋点2】<br>
     */
    public static void reportD2pIconShow() {
        Map<String, Object> params = new HashMap<>();
        // The page is not passed in but read from the cached order state, so it is an empty string
        // when no order is cached or the state is not 1, 2 or 4.
        params.put("page", getCurrentPageName());

        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "d2p_icon_sw", params);
    }

    /**
     * 导航二次推荐二维码入口分享弹窗点击行为<br>
     */
    public static void reportD2pQrinvitePopupClick() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", getCurrentPageName());

        // Page is worked out the same way as in reportD2pIconShow, so both events get the same
        // label for the same cached order.
        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "d2p_qrinvite_popup_ck", params);
    }

    /**
     * 【行程中二次推荐入口埋点3】<br>
     */
    public static void reportD2pIconClick() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", getCurrentPageName());

        // Same cache-based page value as the icon show event, so a show and a click for one order
        // carry matching labels.
        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "d2p_icon_ck", params);
    }

    /**
     * 二次推荐自动弹窗展示<br>
     */
    public static void reportD2pAutoPopupShow() {
        HashMap<String, Object> params = new HashMap<>();
        // An empty map is sent through trackEventWithParams rather than using trackEvent, so the
        // event goes out with no keys.
        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "d2p_auto_popup_sw", params);
    }

    /**
     * 二次推荐自动弹窗点击<br>
     */
    public static void reportD2pAutoPopupClick() {
        HashMap<String, Object> params = new HashMap<>();
        // Same empty-map pattern as the auto popup show event.
        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "d2p_auto_popup_ck", params);
    }

    /**
     * 【改终弹窗埋点1】<br>
     */
    public static void reportChangeDestPopupShow(String oid) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", oid);

        // Only order_id is attached. The three change-destination events share this single-key
        // shape.
        EventTracker.getInstance().trackEventWithParams(HH_PREFIX +"trip_changedest_popup_sw", params);
    }

    /**
     * 【改终弹窗埋点2】<br>
     */
    public static void reportChangeDestAgreeClick(String oid) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", oid);

        // Same single order_id key as the popup show, so show, agree and reject can be joined on
        // order id.
        EventTracker.getInstance().trackEventWithParams(HH_PREFIX +"trip_changedest_popup_agree_ck", params);
    }

    /**
     * 【改终弹窗埋点3】<br>
     */
    public static void reportChangeDestRejectClick(String oid) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", oid);

        // The reject counterpart of the agree click, with the same key.
        EventTracker.getInstance().trackEventWithParams(HH_PREFIX +"trip_changedest_popup_reject_ck", params);
    }

    /**
     * 【订单详情】进行中订单列表订单卡片，关闭功能按钮埋点1<br>
     */
    public static void reportOrderInfoPopupShow(final String title, String oid) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", oid);
        // title is sent next to order_id. The confirm and cancel popup clicks below use the same
        // two keys.
        params.put("title", title);

        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "order_info_popup_sw", params);
    }

    /**
     * 【订单详情】进行中订单列表订单卡片，关闭功能按钮埋点2<br>
     */
    public static void reportOrderInfoImClick(String page, String oid, String travelId, int orderStatus) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("order_id", oid);
        params.put("travel_id", travelId);
        // -1 means no status: for example, with orderStatus -1 the map holds only page, order_id
        // and travel_id, while any other value, 0 included, is sent.
        if(orderStatus!=-1) {
            params.put("order_status", orderStatus);
        }

        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "order_info_im_ck", params);
    }

    /**
     * 【订单详情】进行中订单列表订单卡片，关闭功能按钮埋点3<br>
     */
    public static void reportOrderInfoCancelClick(String oid) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", oid);

        // Only the order id is attached.
        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "order_info_cancel_ck", params);
    }

    /**
     * 【订单详情】订单列表，功能按钮弹窗埋点1<br>
     */
    public static void reportOrderInfoPopupConfirmClick(final String title, String oid) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", oid);
        params.put("title", title);

        // Same order_id and title keys as reportOrderInfoPopupShow.
        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "order_info_popup_confirm_ck", params);
    }

    /**
     * 【订单详情】订单列表，功能按钮弹窗埋点2<br>
     */
    public static void reportOrderInfoPopupCancelClick(final String title, String oid) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", oid);
        params.put("title", title);

        // Mirrors the confirm click with a different event name.
        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "order_info_popup_cancel_ck", params);
    }

    /**
     * 资源位展示
     */
    public static void reportMarketingResourceShow(final String page, final Map<String,Object> log_data) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // log_data is merged after page, so a "page" entry in log_data overrides the page
        // argument. A null map is skipped to avoid putAll's NullPointerException.
        if(log_data!=null) {
            params.putAll(log_data);
        }
        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "mkt_resource_sw", params);
    }


    /**
     * 资源位被点击
     */
    public static void reportMarketingResourceClick(final String page, final Map<String,Object> log_data) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // Same merge order as the show event, so log_data keys win over page.
        if(log_data!=null) {
            params.putAll(log_data);
        }
        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "mkt_resource_ck", params);
    }

    /**
     * 资源位被关闭
     */
    public static void reportMarketingResourceClose(final String page, final Map<String,Object> log_data) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        if(log_data!=null) {
            // Same merge order and null guard as the show and click events.
            params.putAll(log_data);
        }
        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "mkt_resource_close", params);
    }

    /**
     * 资源位展示失败统计
     *
     */
    public static void reportMarketingResourceFailShow(final String resName, final int reason, final Map<String,Object> log_data) {
        Map<String, Object> params = new HashMap<>();
        params.put("resource_name", resName);
        // The reason int is boxed under failure_reason. log_data is merged last, so it can
        // override resource_name or failure_reason.
        params.put("failure_reason", reason);
        if(log_data!=null) {
            params.putAll(log_data);
        }
        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "mkt_resource_fail_sw", params);
    }

    /**
     * 首页隐私弹窗 - 展示
     */
    public static void reportHomePrivacyPopupShow(final String title) {
        Map<String, Object> params = new HashMap<>();
        // popup_type is the same fixed text in all three home privacy popup events, so they can be
        // grouped by it.
        params.put("popup_type", "首次授权申请");
        params.put("title", title);

        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "home_privacy_popup_sw", params);
    }

    /**
     * 首页隐私弹窗 - 按钮点击
     */
    public static void reportHomePrivacyPopupButtonClick(final String title, final String btnText) {
        Map<String, Object> params = new HashMap<>();
        params.put("popup_type", "首次授权申请");
        params.put("title", title);
        // The button text is sent under bt_txt, next to the shared popup_type and title.
        params.put("bt_txt", btnText);

        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "home_privacy_popup_bt_ck", params);
    }

    /**
     * 首页隐私弹窗 - 链接点击
     */
    public static void reportHomePrivacyPopupLinkClick(final String title, final String linkTxt) {
        Map<String, Object> params = new HashMap<>();
        params.put("popup_type", "首次授权申请");
        params.put("title", title);
        // The link text is sent under link_txt, so one event covers every link in the popup.
        params.put("link_txt", linkTxt);

        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "home_privacy_popup_link_ck", params);
    }


    /**
     * 首页扫码icon - 点击
     */
    public static void reportHomeScanIconClick() {
        // Sent with no parameters, like the matching show event.
        EventTracker.getInstance().trackEvent(HH_PREFIX + "home_scan_icon_ck");
    }
    /**
     * 首页扫码icon - 展示
     */
    public static void reportHomeScanIconShow() {
        EventTracker.getInstance().trackEvent(HH_PREFIX + "home_scan_icon_sw");
    }



    /**
     * 个人首页情况- 接单状态 - 点击消息
     */
    public static void reportHomeMsgClick() {
        // Sent with no parameters.
        EventTracker.getInstance().trackEvent(HH_PREFIX + "home_msg_ck");
    }
    /**
     * 个人首页情况- 接单状态 - 点击个人中心
     */
    public static void reportHomePersonalClick() {
        EventTracker.getInstance().trackEvent(HH_PREFIX + "home_personal_ck");
    }

    /**
     * 首页热力图icon - 点击
     */
    public static void reportHomeHotmapClick() {
        // Sent with no parameters.
        EventTracker.getInstance().trackEvent(HH_PREFIX + "home_hotmap_ck");
    }
    /**
     * 首页热力图icon - 展示
     */
    public static void reportHomeHotmapShow() {
        EventTracker.getInstance().trackEvent(HH_PREFIX + "home_hotmap_sw");
    }


    /**
     * 个人首页情况- 服务状态 - 奖励弹窗 - 点击奖励弹窗
     *
     * @param title activity_id
     */
    public static void reportHomeRewardItemClick(String title) {
        Map<String, Object> params = new HashMap<>();
        // The title argument is sent as activity_id, as the @param tag describes, not as a title
        // key.
        params.put("activity_id", title);

        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "home_rewarditem_ck", params);
    }



    /**
     * 个人首页情况- 服务状态 - 奖励卡片 - 展示
     *
     * @param title activity_id
     */
    public static void reportHomeRewardCardShow(String title) {
        Map<String, Object> params = new HashMap<>();
        // As in the reward item click, the title argument becomes activity_id.
        params.put("activity_id", title);

        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "home_reward_card_sw", params);
    }


    /**
     * 个人首页情况- 服务状态 - 点击大盘icon
     *
     */
    public static void reportHomeDashboardIconClick() {
        EventTracker.getInstance().trackEvent(HH_PREFIX + "home_dashboard_icon_ck");
    }


    /**
     * 首页情况-页面展示
     */
    public static void reportHomeIconShow(String title) {
        Map<String, Object> params = new HashMap<>();
        // The argument is sent under icon_txt. The show and click events share this key.
        params.put("icon_txt", title);

        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "home_icon_sw", params);
    }
    /**
     * 首页情况-icon点击
     */
    public static void reportHomeIconClick(String title) {
        Map<String, Object> params = new HashMap<>();
        params.put("icon_txt", title);

        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "home_icon_ck", params);
    }


    /**
     * 手机侧边栏点击<br>
     */
    public static void reportSidebarPhoneClick() {
        EventTracker.getInstance().trackEvent(HH_PREFIX + "sidebar_phone_ck");
    }

    /**
     * 手机侧边栏item点击<br>
     */
    public static void reportSidebarItemClick(final String itemId) {
        Map<String, Object> params = new HashMap<>();
        // The item id string is sent as is under item_id.
        params.put("item_id", itemId);

        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "sidebar_item_ck", params);
    }
    /**
     * 侧边栏设置点击<br>
     */
    public static void reportSidebarSettingClick() {
        EventTracker.getInstance().trackEvent(HH_PREFIX + "sidebar_setting_ck");
    }

    public static void reportPageView(final String type) {
        // Delegates with null extras, so only the page key is sent.
        reportDriverPageShow(type, null);
    }

    /**
     * 统一页面展示接口<br>
     */
    public static void reportDriverPageShow(final String type, Map<String, Object> otherParams) {
        // page is put first and then otherParams is merged, so an otherParams entry keyed "page"
        // replaces type.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", type);
        if (otherParams != null) {
            params.putAll(otherParams);
        }

        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "dri_pg_sw", params);
    }

    public static void reportPrivacyReport(String report, String methodStack, String value) {
        Map<String, Object> params = new HashMap<>();
        params.put("report", report);
        params.put("methodStack", methodStack);
        params.put("value", value);

        // This is the one event name without HH_PREFIX; it is sent exactly as written, carrying
        // report, methodStack and value.
        EventTracker.getInstance().trackEventWithParams("tech_kf_privacy_report", params);
    }

    /**
     * 个人信息应用权限说明<br>
     *
     * @param name   权限名称
     * @param btText 按钮文案
     */
    public static void reportPersonalInfoRightsClick(final String name, final String btText) {
        Map<String, Object> params = new HashMap<>();
        params.put("item_name", name);
        params.put("bt_txt", btText);
        // item_name and bt_txt come straight from the name and btText arguments. The show event
        // below uses the same keys.
        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "personal_info_app_rights_ck", params);
    }

    /**
     * 个人信息应用权限说明<br>
     *
     * @param name   权限名称
     * @param btText 按钮文案
     */
    public static void reportPersonalInfoRightsShow(final String name, final String btText) {
        Map<String, Object> params = new HashMap<>();
        params.put("item_name", name);
        params.put("bt_txt", btText);
        // Same keys as the rights click, differing only in the _sw event name.
        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "personal_info_app_rights_sw", params);
    }

    /**
     * 消息item点击<br>
     */
    public static void reportMsgItemClick(final String page, final String statisticsContent) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("statistics_content", statisticsContent);

        // statisticsContent is sent under statistics_content, next to page.
        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "msg_item_ck", params);
    }

    /**
     * 消息item展示<br>
     */
    public static void reportMsgItemShow(final String page, final String statisticsContent) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("statistics_content", statisticsContent);

        // Same two keys as the message item click.
        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "msg_item_sw", params);
    }

    /**
     * 点击tab<br>
     *
     * @param tab 显示名称
     */
    public static void reportMsgCenterTabClick(String tab) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tab", tab);
        // The tab's display name is sent under tab.
        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "msgcenter_tab_ck", params);
    }

    /**
     * 连续单卡片展示
     */
    public static void reportSerialOrderCardShow(int pullType) {
        HashMap<String, Object> params = new HashMap<>();
        // getCurrentOrderInfo is called twice, so OrderServingClient is queried twice. When the
        // result is null, order_id falls back to an empty string instead of null.
        params.put("order_id", getCurrentOrderInfo() != null ? getCurrentOrderInfo().mOrderId : "");
        params.put("pull_type", pullType);
        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "serial_order_card_sw", params);
    }

    /**
     * 连续单卡片关闭按钮点击
     */
    public static void reportSerialOrderCardCancelClick(int pullType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", getCurrentOrderInfo() != null ? getCurrentOrderInfo().mOrderId : "");
        params.put("pull_type", pullType);
        // order_id is resolved the same way as in reportSerialOrderCardShow, with the same
        // empty-string fallback.
        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "serial_order_card_cancel_ck", params);
    }

    /**
     * 连续单卡片点我接单按钮点击
     */
    public static void reportSerialOrderCardConfirmClick(int pullType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", getCurrentOrderInfo() != null ? getCurrentOrderInfo().mOrderId : "");
        params.put("pull_type", pullType);
        // Same order_id lookup and pull_type key as the other two serial order card events.
        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "serial_order_card_confirm_ck", params);
    }

    /**
     * 接驾页点击面板上的"下一单"卡片
     */
    public static void reportNextOrderCardClick() {
        // Sent with no parameters. The serial order cards above carry an order id, but this event
        // does not.
        EventTracker.getInstance().trackEvent(HH_PREFIX + "serial_order_nextorder_card_ck");
    }

    /**
     * 接驾页出现面板上的"下一单"卡片<br>
     */
    public static void reportNextOrderCardShow() {
        EventTracker.getInstance().trackEvent(HH_PREFIX + "serial_order_nextorder_card_sw");
    }

    /**
     * 取消订单规则点击
     */
    public static void reportCancelOrderRuleClick() {
        // Sent with no parameters.
        EventTracker.getInstance().trackEvent(HH_PREFIX + "cancel_order_rule_ck");
    }

    /**
     * 取消弹窗取消行程提示框点击
     */
    public static void reportCancelOrderErrorTextClick() {
        EventTracker.getInstance().trackEvent(HH_PREFIX + "cancel_order_error_txt_ck");
    }

    /**
     * 取消弹窗取消行程按钮点击
     */
    public static void reportCancelOrderErrorButtonClick(String bt_txt) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("bt_txt", bt_txt);
        // The button text is sent under bt_txt.
        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "cancel_order_error_bt_ck", params);
    }

    /**
     * 取消行程错误弹窗展示
     */
    public static void reportCancelOrderErrorPopupShow() {
        EventTracker.getInstance().trackEvent(HH_PREFIX + "cancel_order_error_pop_sw");
    }

    /**
     * 取消前页面页面展示
     * boolean isReward,   是否展示激励
     */
    public static void reportBeforeCancelPageShow(final boolean isReward, int isNewVersion) {
        HashMap<String, Object> params = new HashMap<>();
        // The boolean is sent as 1 or 0 rather than true or false, so for example isReward true
        // becomes is_reward 1.
        params.put("is_reward", isReward ? 1 : 0);  //0:不展示  1:展示
        // isNewVersion is passed through as the caller's int, with no mapping.
        params.put("is_new_version", isNewVersion);
        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "before_cancel_pg_sw", params);
    }

    /**
     * 取消前页面按钮点击
     * boolean isReward,   是否展示激励
     * String bt_txt 按钮文案
     */
    public static void reportBeforeCancelButtonClick(final boolean isReward, String bt_txt, int isNewVersion) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("is_reward", isReward ? 1 : 0);  //0:不展示  1:展示
        params.put("bt_txt", bt_txt);
        params.put("is_new_version", isNewVersion);

        // Same is_reward 1/0 mapping and is_new_version pass-through as the page show event, plus
        // the button text.
        EventTracker.getInstance().trackEventWithParams(HH_PREFIX + "before_cancel_pg_bt_ck", params);
    }
    /**
     * 取消前页面规则点击
     */
    public static void reportBeforeCancelRuleClick() {
        // Sent with no parameters.
        EventTracker.getInstance().trackEvent(HH_PREFIX + "before_cancel_pg_rule_ck");
    }

}
