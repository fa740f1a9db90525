/*
 * Holds the string names used for analytics: EventKey gives the parameter keys attached to an
 * event and EventId gives the event names. OmegaUtils.track fills the business id, order id, order
 * status, car level and source keys itself whenever pay params exist, so callers add only the
 * remaining keys. Going by the comments beside them, most event ids end in _sw for a display and
 * _ck for a click.
 */
package com.kf.universal.base.omega;

public class OmegaConstant {

    /**
     * The strings are what appear in the payload, so editing one changes the reported key, while
     * renaming the Java constant does not.
     */
    public static class EventKey {
        /**
         * Filled by OmegaUtils.track from the pay params, together with ORDER_ID, ORDER_STATUS,
         * CAR_LEVEL and SOURCE.
         */
        public static final String BUSINESS_ID = "business_id";
        public static final String ORDER_ID = "order_id";
        public static final String TYPE = "type";

        /**
         * OmegaUtils.track sets this to 1 for prepay orders and otherwise to the pay params'
         * source, overwriting any caller value when pay params exist.
         */
        public static final String SOURCE = "source";
        public static final String CASH_SHOW_STATUS = "cash_show_status";
        public static final String ORDER_STATUS = "order_status";
        public static final String DEFAULT_CHECKBOX = "default_checkbox";
        public static final String PAY_TYPE = "pay_type";
        public static final String STATUS = "status";
        public static final String DETAIL_ID = "detail_id";

        /**
         * Keys from TITLE to FEE_TIP_TYPE are not filled by OmegaUtils, so callers supply them in
         * their own map.
         */
        public static final String TITLE = "title";
        public static final String SCENE = "scene";
        public static final String IS_FULL_SCREEN = "is_full_screen";
        public static final String PAY_MODEL = "pay_model";
        public static final String PAY_CHANNEL = "pay_channel";
        public static final String SKU_TYPE = "sku_type";
        public static final String SKU_ID = "sku_id";
        public static final String CONTRACT_NAME = "contract_name";
        public static final String BILL_STATUS = "bill_status";
        public static final String FEE_TIP_TYPE = "fee_tip_type";

        /**
         * The key string has no underscore, unlike the constant name, so reports use carlevel.
         */
        public static final String CAR_LEVEL = "carlevel";

        public static final String AUTHORIZATION_STATUS = "authorization_status";

        public static final String REALNAME_STATUS= "realname_status";

        public static final String REALNAME_NAME= "realname_name";

    }

    /**
     * Event names; the comments above the entries give the page element and whether the event is a
     * display or a click.
     */
    public static class EventId {
        // 支付方式气泡展示
        public static final String BUBBLE_PAYWAY_SW = "kf_bubble_payWay_sw";
        /**
         * Click on an item in the payment-way bubble.
         */
        public static final String BUBBLE_PAYWAY_ITEM_CK = "kf_bubble_payWay_item_ck";
        // 确认支付方式
        public static final String BUBBLE_PAYWAY_OK_CK = "kf_bubble_payWay_ok_ck";
        // 预付费气泡展示
        public static final String BUBBLE_PREPAY_SW = "kf_bubble_prePay_sw";
        /**
         * Click on an item in the prepay bubble.
         */
        public static final String BUBBLE_PREPAY_ITEM_CK = "kf_bubble_prePay_item_ck";
        /**
         * Display of the monthPay entry inside the prepay bubble.
         */
        public static final String BUBBLE_PREPAY_MONTHPAY_SW = "kf_bubble_prePay_monthPay_sw";
        // 确认预付费
        public static final String BUBBLE_PREPAY_OK_CK = "kf_bubble_prePay_ok_ck";
        /**
         * Click on the agree element in the prepay bubble.
         */
        public static final String BUBBLE_PREPAY_AGREE_CK = "kf_bubble_prePay_agree_ck";

        // 支付页-超值权益卡展示
        public static final String PAY_ECONOMIC_CARD_SW = "kf_pay_economic_card_sw";
        // 超值权益购买按钮点击
        public static final String PAY_ECONOMIC_CARD_BUTTON_CK ="kf_pay_economic_card_button_ck";

        // 支付收银台相关
        // 收银台商品标签展示
        public static final String PAY_GOODS_TAG_SW = "kf_pay_goods_tag_sw";
        // 收银台-点击商品icon
        public static final String PAY_GOODS_ICON_CK = "kf_pay_goods_icon_ck";
        // 收银台-终点溢价说明展示
        public static final String END_PRICE_EXPLAIN_SW = "kf_end_price_explain_sw";
        // 收银台-终点溢价说明文案点击
        public static final String END_PRICE_EXPLAIN_CK = "kf_end_price_explain_ck";
        // 收银台-终点溢价问号点击
        public static final String END_PRICE_QUESTIONS_CK = "kf_end_price_questions_ck";
        // 收银台-终点溢价问号展示
        public static final String END_PRICE_QUESTIONS_SW = "kf_end_price_questions_sw";
        //收银台-票据展示
        public static final String PAY_BILL_SW = "kf_pay_bill_sw";
        // 收银台-票据点击
        public static final String PAY_PAGE_BILL_CK = "kf_pay_page_bill_ck";
        // 收银台-票据退款点击
        public static final String PAY_PAGE_BILL_REFUND_CK = "kf_pay_page_bill_refund_ck";
        // 收银台-支付成功
        public static final String PAY_PAYIT_SUCCESS_SW = "kf_pay_payIt_success_sw";
        // 收银台-按钮点击
        public static final String PAY_PAYIT_CK = "kf_pay_payIt_ck";
        // 收银台-默认支付方式
        public static final String PAY_DEFAULT_CHANNEL = "kf_pay_default_channel";
        // 收银台-切换支付方式点击
        public static final String PAY_PAYWAY_CK = "kf_pay_payWay_ck";
        // 收银台-超额提醒展示
        public static final String PAY_FEEWARNING_SW = "kf_pay_feewarning_sw";
        // 收银台-超额提醒按钮点击
        public static final String PAY_FEEWARNING_CK = "kf_pay_feewarning_ck";

        //收银台-签约信息卡片展示
        public static final String CASHIER_CONTRACT_SW = "fin_pay_xzyf_cashier_contract_sw";
        //收银台-签约信息卡片点击
        public static final String FIN_PAY_CASHIER_CONTRACT_CK = "fin_pay_xzyf_cashier_contract_ck";
        //收银台-协议勾选框点击
        public static final String CASHIER_POLICY_SELECTBOX_CK = "fin_pay_xzyf_cashier_policy_selectbox_ck";

        //收银台展示
        public static final String FIN_PAY_XZYF_CASHIER_SW = "fin_pay_xzyf_cashier_sw";
    }
}
