/*
 * Sends analytics events for the in-service, trip-end, safety-inquiry and rating screens of a
 * driver's order flow. Each method builds a new parameter map, or none, and makes a single
 * trackEvent call on the EventTracker singleton under a fixed event key. No state is kept between
 * calls apart from the page-name constants, so the methods can be called in any order. Several
 * methods also read business id and car level from the BusinessContext singleton, so those values
 * are whatever it holds when the event fires. A null order id is handled one of three ways: turned
 * into an empty string, left out of the map, or sent as a null value.
 */
package com.peltelin.driver.order_serving

import com.didi.sdk.business.api.BusinessContext
import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.tools.utils.TextUtil as StringUtil

/**
 * All behaviour lives in the companion object, so callers use the class name and never need an
 * instance.
 */
class ServingOmegaUtil {

    companion object {
        // ===== Page constants =====
        const val orderServingPage = "order_serving"
        const val orderServingMorePage = "order_serving_more"
        const val orderServingBillPage = "order_serving_bill"
        const val tripCancelPage = "trip_cancel"
        const val tripEndPage = "trip_end"

        // 乘客验证码页面展示
        @JvmStatic
        fun reportVerifyCodePageSwitch(orderId: String?) {
            EventTracker.getInstance().trackEvent("hh_pas_verify_code_pg_sw", hashMapOf<String, Any>().apply {
                // The map's value type is non-null Any, so order_id must always hold a string. A
                // null or empty id is sent as "". The !! relies on isEmpty reporting null as
                // empty.
                put("order_id", if (StringUtil.isEmpty(orderId)) "" else orderId!!)
            })
        }

        /**
         * 导航卡片关闭按钮点击
         */
        @JvmStatic
        fun reportTripNavCardClose() {
            EventTracker.getInstance().trackEvent("hh_trip_navcardclose_ck")
        }

        /**
         * 导航卡片开始按钮点击
         */
        @JvmStatic
        fun reportTripNavCardStart() {
            EventTracker.getInstance().trackEvent("hh_trip_navcardstart_ck")
        }

        /**
         * 行程结束页 offYet 按钮点击，page 为所在页面
         */
        @JvmStatic
        fun reportOffYetClick(page: String) {
            // page is a non-null String, so it goes straight into the non-null map and the key is
            // always present.
            EventTracker.getInstance().trackEvent("hh_tripFinish_offYet_ck", hashMapOf<String, Any>().apply {
                put("page", page)
            })
        }

        /**
         * 取消订单技术埋点，type = 1
         */
        @JvmStatic
        fun reportTechCancelType1(orderId: String?) {
            // This map allows null values, so a null orderId is sent as a null "oid" rather than
            // as "". The five reportTechCancelType methods share one event key, and the receiver
            // can tell them apart only by the "type" number, 1 through 5.
            EventTracker.getInstance().trackEvent("tech_order_cancel", mutableMapOf<String, Any?>().apply {
                put("oid", orderId)
                put("type", 1)
            })
        }

        /**
         * 取消订单技术埋点，type = 2
         */
        @JvmStatic
        fun reportTechCancelType2(orderId: String?) {
            // Same as type 1 except type = 2. Change the shared key or parameter names in all five
            // methods together.
            EventTracker.getInstance().trackEvent("tech_order_cancel", mutableMapOf<String, Any?>().apply {
                put("oid", orderId)
                put("type", 2)
            })
        }

        /**
         * 取消订单技术埋点，type = 3
         */
        @JvmStatic
        fun reportTechCancelType3(orderId: String?) {
            EventTracker.getInstance().trackEvent("tech_order_cancel", mutableMapOf<String, Any?>().apply {
                put("oid", orderId)
                put("type", 3)
            })
        }

        /**
         * 取消订单技术埋点，type = 4
         */
        @JvmStatic
        fun reportTechCancelType4(orderId: String?) {
            EventTracker.getInstance().trackEvent("tech_order_cancel", mutableMapOf<String, Any?>().apply {
                put("oid", orderId)
                put("type", 4)
            })
        }

        /**
         * 取消订单技术埋点，type = 5
         */
        @JvmStatic
        fun reportTechCancelType5(orderId: String?) {
            EventTracker.getInstance().trackEvent("tech_order_cancel", mutableMapOf<String, Any?>().apply {
                put("oid", orderId)
                put("type", 5)
            })
        }

        // 行程结束页 mask 卡片展示
        @JvmStatic
        fun reportMaskSwitch(orderId: String?) {
            // businessId and carLevel are read from BusinessContext on each call, so they reflect
            // the context's current state, not the state when the card was built.
            EventTracker.getInstance().trackEvent("hh_tripfinish_mask_sw", hashMapOf<String, Any>().apply {
                put("page", tripEndPage)
                put("business_id", BusinessContext.getInstance().businessId)
                put("carlevel", BusinessContext.getInstance().carLevel)
                put("order_id", if (StringUtil.isEmpty(orderId)) "" else orderId!!)
            })
        }

        // 行程结束页 mask 卡片回答点击
        @JvmStatic
        fun reportMaskAnswer(orderId: String?, answerId: Int, answerContent: String?, questionId: String?, nCardPosition: Int) {
            // answer_txt and question_id get the same null-to-"" treatment as order_id.
            // nCardPosition is sent unchanged as answer_stage.
            EventTracker.getInstance().trackEvent("hh_tripfinish_mask_answer_ck", hashMapOf<String, Any>().apply {
                put("page", tripEndPage)
                put("business_id", BusinessContext.getInstance().businessId)
                put("carlevel", BusinessContext.getInstance().carLevel)
                put("order_id", if (StringUtil.isEmpty(orderId)) "" else orderId!!)
                put("answer_txt", if (StringUtil.isEmpty(answerContent)) "" else answerContent!!)
                put("question_id",
                    if (StringUtil.isEmpty(questionId)) "" else questionId!!)
                put("answer_stage", nCardPosition)
            })
        }

        // 司机安全询问卡片展示
        fun reportInquiryQuestion(orderId: String?, questionText: String) {
            // order_id is added only when orderId is non-null, so a missing id leaves the key
            // absent, not empty. ask_txt is always present because questionText is non-null.
            EventTracker.getInstance().trackEvent("hh_secur_dri_inquiry_sw", hashMapOf<String, Any>().apply {
                orderId?.let { put("order_id", it) }
                put("ask_txt", questionText)
            })
        }

        /**
         * 司机安全询问卡片回答点击
         */
        fun reportInquiryAnswer(orderId: String?, askContent: String?, answerText: String) {
            // Both order_id and ask_txt are left out when their argument is null, while answer_txt
            // is always sent. A call with only answerText yields a one-entry map.
            EventTracker.getInstance().trackEvent("hh_secur_dri_inquiry_ck", hashMapOf<String, Any>().apply {
                orderId?.let { put("order_id", it) }
                askContent?.let { put("ask_txt", it) }
                put("answer_txt", answerText)
            })
        }

        // 疑似醉驾确认卡片展示
        fun reportDrunkConfirmCardSwitch(orderId: String?) {
            // When orderId is null, the map is empty but the event is still tracked. The
            // drunk-confirm show, yes and no events below follow the same rule.
            EventTracker.getInstance().trackEvent("hh_secur_pas_drunk_confirm_card_sw", hashMapOf<String, Any>().apply {
                orderId?.let { put("order_id", it) }
            })
        }

        // 疑似醉驾确认卡片回答有
        fun reportDrunkConfirmYes(orderId: String?) {
            EventTracker.getInstance().trackEvent("hh_secur_pas_drunk_confirm_yes_ck", hashMapOf<String, Any>().apply {
                orderId?.let { put("order_id", it) }
            })
        }

        // 疑似醉驾确认卡片回答没有
        fun reportDrunkConfirmNo(orderId: String?) {
            EventTracker.getInstance().trackEvent("hh_secur_pas_drunk_confirm_no_ck", hashMapOf<String, Any>().apply {
                orderId?.let { put("order_id", it) }
            })
        }

        // 疑似醉驾点击
        fun reportSecurDrunkCheck(orderId: String?) {
            EventTracker.getInstance().trackEvent("hh_secur_pas_drunk_ck", hashMapOf<String, Any>().apply {
                orderId?.let { put("order_id", it) }
            })
        }

        // 行程中醉驾卡片点击
        @JvmStatic
        fun reportDrunkCardCheck(orderId: String?) {
            // This in-trip drunk-card click sends the same single optional order_id as the switch
            // event below.
            EventTracker.getInstance().trackEvent("hh_trip_drunkcard_ck", hashMapOf<String, Any>().apply {
                orderId?.let { put("order_id", it) }
            })
        }

        // 行程中醉驾卡片展示
        @JvmStatic
        fun reportDrunkCardSwitch(orderId: String?) {
            EventTracker.getInstance().trackEvent("hh_trip_drunkcard_sw", hashMapOf<String, Any>().apply {
                orderId?.let { put("order_id", it) }
            })
        }

        // 接子订单点击
        @JvmStatic
        fun reportPickupSuborder(businessOrderId: String?, hhOrderId: String?, oStatus: Int) {
            // The business order id goes to order_id and the hh order id goes to travel_id. The
            // map allows nulls, so either id may be sent as null. oStatus is sent unchanged.
            EventTracker.getInstance().trackEvent("hh_sfc_pickup_suborder_ck", mutableMapOf<String, Any?>().apply {
                put("order_id", businessOrderId)
                put("travel_id", hhOrderId)
                put("order_status", oStatus)
            })
        }

        // 进行中页面添加乘客卡片展示
        fun reportPassengerAddSwitch(orderId: String?) {
            // As with the other safety cards, order_id is included only when orderId is non-null.
            EventTracker.getInstance().trackEvent("hh_trip_confirm_passadd_sw", hashMapOf<String, Any>().apply {
                orderId?.let { put("order_id", it) }
            })
        }

        // 进行中页面添加乘客按钮点击
        fun reportPassengerAddConfirm(orderId: String?) {
            EventTracker.getInstance().trackEvent("hh_trip_confirm_passadd_ck", hashMapOf<String, Any>().apply {
                orderId?.let { put("order_id", it) }
            })
        }

        // 更多接单点击
        @JvmStatic
        fun reportMorePickupOrder(page: String, orderId: String?) {
            // orderId is sent under travel_id, not order_id. The caller supplies the page, and a
            // null id becomes a null value.
            EventTracker.getInstance().trackEvent("hh_sfc_more_pickuporder_ck", mutableMapOf<String, Any?>().apply {
                put("page", page)
                put("travel_id", orderId)
            })
        }

        // 行程结束页价格点击
        @JvmStatic
        fun reportTripFinishPrice(orderId: String?) {
            // Unlike reportMaskSwitch, this map allows nulls, so a null orderId is sent as null
            // instead of "".
            EventTracker.getInstance().trackEvent("hh_tripfinish_price_ck", hashMapOf<String, Any?>().apply {
                put("page", tripEndPage)
                put("order_id", orderId)
            })
        }

        // 完单页 black 按钮点击
        @JvmStatic
        fun reportBlackCardClick(pageType: String?, orderId: String?) {
            // The four black-card events send the same parameter set and differ only in event key.
            // Here page comes from the caller and may be null, unlike the fixed tripEndPage used
            // elsewhere.
            EventTracker.getInstance().trackEvent("hh_tripfinish_black_ck", hashMapOf<String, Any?>().apply {
                put("page", pageType)
                put("business_id", BusinessContext.getInstance().businessId)
                put("order_id", orderId)
                put("carlevel", BusinessContext.getInstance().carLevel)
            })
        }

        // 完单页 black 弹窗展示
        @JvmStatic
        fun reportBlackCardSwitch(pageType: String?, orderId: String?) {
            // Same parameters as the black click event, in the same order, read from
            // BusinessContext at call time.
            EventTracker.getInstance().trackEvent("hh_tripfinish_blackcard_sw", hashMapOf<String, Any?>().apply {
                put("page", pageType)
                put("business_id", BusinessContext.getInstance().businessId)
                put("order_id", orderId)
                put("carlevel", BusinessContext.getInstance().carLevel)
            })
        }

        // 完单页 black 弹窗确认点击
        @JvmStatic
        fun reportBlackCardOk(pageType: String?, orderId: String?) {
            // Confirm click on the black dialog. Its parameters match those of the show and cancel
            // events.
            EventTracker.getInstance().trackEvent("hh_tripfinish_blackcardok_ck", hashMapOf<String, Any?>().apply {
                put("page", pageType)
                put("business_id", BusinessContext.getInstance().businessId)
                put("order_id", orderId)
                put("carlevel", BusinessContext.getInstance().carLevel)
            })
        }

        // 完单页 black 弹窗取消点击
        @JvmStatic
        fun reportBlackCardCancel(pageType: String?, orderId: String?) {
            // Cancel click on the black dialog. Its parameters match those of the show and confirm
            // events.
            EventTracker.getInstance().trackEvent("hh_tripfinish_blackcardcancel_ck", hashMapOf<String, Any?>().apply {
                put("page", pageType)
                put("business_id", BusinessContext.getInstance().businessId)
                put("order_id", orderId)
                put("carlevel", BusinessContext.getInstance().carLevel)
            })
        }

        // 更多中下线按钮展示
        @JvmStatic
        fun reportOfflineButtonSwitch(orderId: String?) {
            // A null orderId is kept as a null value, while the matching click event below sends
            // no parameters at all.
            EventTracker.getInstance().trackEvent("hh_more_offline_bt_sw", hashMapOf<String, Any?>().apply {
                put("order_id", orderId)
            })
        }

        // 更多中下线按钮点击
        @JvmStatic
        fun reportOfflineButtonClick() {
            // No map is passed, so this offline click carries only the event key.
            EventTracker.getInstance().trackEvent("hh_more_offline_bt_ck")
        }

        // 服务中更多页 110 点击
        @JvmStatic
        fun reportOrderMoreClick(orderId: String?, hhOrderId: String?) {
            // Both the business order id and the hh order id are sent, under order_id and
            // travel_id. page is fixed to orderServingMorePage rather than passed in.
            EventTracker.getInstance().trackEvent("hh_110_ck", hashMapOf<String, Any?>().apply {
                put("page", orderServingMorePage)
                put("business_id", BusinessContext.getInstance().businessId)
                put("order_id", orderId)
                put("travel_id", hhOrderId)
                put("carlevel", BusinessContext.getInstance().carLevel)
            })
        }

        // =================== comment ============================
        fun reportCommentEmoji(pos: Int) {
            //评价页表情点击
            EventTracker.getInstance().trackEvent("hh_tripfinish_comtemoji_card_ck", hashMapOf<String, Any>().apply {
                // pos is sent unchanged as emoji_id. Any bounds on it depend on the caller.
                put("emoji_id", pos)
            })
        }

        //点击评价项明细
        @JvmStatic
        fun reportCommentDetail(btTxt: String?) {
            EventTracker.getInstance().trackEvent("hh_tripfinish_comt_detail_ck", hashMapOf<String, Any>().apply {
                // A null or empty btTxt becomes "", so bt_txt is always present. The detail, more
                // and submit events use this same rule.
                put("bt_txt", if (StringUtil.isEmpty(btTxt)) "" else btTxt!!)
            })
        }

        //点击更多
        @JvmStatic
        fun reportCommentMore(btTxt: String?) {
            EventTracker.getInstance().trackEvent("hh_tripfinish_comt_more_ck", hashMapOf<String, Any>().apply {
                // Same coercion as reportCommentDetail, under a different event key.
                put("bt_txt", if (StringUtil.isEmpty(btTxt)) "" else btTxt!!)
            })
        }

        //点击提交评价
        @JvmStatic
        fun reportCommentSubmit(btTxt: String?) {
            EventTracker.getInstance().trackEvent("hh_tripfinish_comt_submit_ck", hashMapOf<String, Any>().apply {
                // Same coercion as the detail and more events. The submit event carries only the
                // button text.
                put("bt_txt", if (StringUtil.isEmpty(btTxt)) "" else btTxt!!)
            })
        }

        /**
         * The close event carries no parameters.
         */
        @JvmStatic
        fun reportCommentClose() {
            //评价页关闭
            EventTracker.getInstance().trackEvent("hh_tripfinish_comt_close_ck")
        }
    }
}
