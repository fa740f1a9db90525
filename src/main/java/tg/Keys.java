/*
 * Holds the string constants that broadcast senders and receivers share. Action names order events
 * such as status changes, finishing, cancellation by either side, payment updates, status errors,
 * page closing and route changes. Extra names the intent keys that carry order data, ids, pay
 * status, state, product and business line, passenger id and the finish flag.
 */
package tg;

/**
 * APP通用的广播协议
 */
public interface Keys {

    /**
     * Senders and receivers must use these exact strings, so changing one silently breaks any
     * receiver that still matches the old value; ACTION_GET_PAYMENT is upper case, unlike the
     * rest.
     */
    interface Broadcast {
        /**
         * 通用的广播Action定义
         */
        interface Action {

            // 告知订单状态变化，如接驾、开始服务等
            String ACTION_ORDER_STATUS_CHANGED = "action_order_status_changed";

            // 订单完成，用于关闭Activity
            String ACTION_ORDER_FINISH_SUCCESS = "action_order_finish_success";

            // 订单被乘客取消
            String ACTION_ORDER_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";

            // 订单被司机取消(主动泊)
            String ACTION_ORDER_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";

            // oBill更新
            String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";

            // 服务端返回订单状态错误
            String ACTION_ORDER_STATUS_ERROR = "action_order_status_error";

            // banner、IM对订单页的销毁
            String ACTION_ORDER_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished";

            // 乘客改变路线
            String ACTION_ORDER_CHANGE_ROUTE = "action_order_change_route";
        }

        /**
         * 广播对应的Extra定义
         */
        interface Extra {

            // 参数订单数据
            String PARAMS_DATA = "params_data";

            // 参数订单id
            String PARAMS_OID = "params_oid";

            // 参数行程id
            String PARAMS_TRAVEL_ID = "params_travel_id";

            // 参数支付状态
            String PARAMS_PAY_STATUS = "params_pay_status";

            //订单状态
            String O_STATE = "o_state";

            //产品线Id
            String IM_PRODUCT_ID = "im_product_id";

            //订单业务线
            String ORDER_BUSINESS_ID = "order_business_id";

            //乘客身份ID
            String ORDER_PASSENGER_ID = "order_passenger_id";

            //订单是否完结
            String IS_ORDER_PRE_FINISHED = "isOrderPreFinished";
        }
    }
}
