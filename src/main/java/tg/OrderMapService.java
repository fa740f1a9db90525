package tg;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderServiceProvider;

import java.util.List;

/**
 *
 * 各订单业务对外提供的能力的基类
 */
public interface OrderMapService extends IMServiceProvider.ImOrderInfo, OrderServiceProvider.OrderInfo {

    /**
     * Flags are ints, not booleans; compare against these constants.
     */
    int FLAG_TRUE = 1;
    int FLAG_FALSE = 0;
    /**
     * Equal to FLAG_TRUE, so a default value cannot be told apart from true by value alone.
     */
    int FLAG_DEFAULT = 1;

    /**
     * 订单号
     *
     * @return
     */
    String getOrderId();

    /**
     * 订单状态
     *
     * @return
     */
    int getOrderStatus();

    /**
     * Declared again from the extended IM and order interfaces; one implementation serves both.
     */
    @Override
    int getProductId();

    /**
     * Declared again from the extended interfaces, like getProductId; the same value is seen by
     * both.
     */
    @Override
    int getBusinessId();

    /**
     * 是否是拼车
     *
     * @return
     */
    boolean isSharing();

    /**
     * 是否是接乘状态
     *
     * @return
     */
    boolean isPrepared();

    /**
     * 是否前往起点中,中途停靠,路线变化后的前往起点中都可以认为是出发中状态
     *
     * @return
     */
    boolean isNavigating();

    /**
     * 是否刷新司机位置
     *
     * @return
     */
    boolean isRefreshing();

    /**
     * 语音播放后是否需要重试
     *
     * @return
     */
    boolean isRetrying();

    /**
     * 系统消息是否可用
     *
     * @return
     */
    boolean isVoiceEnabled();

    /**
     * 获取行程阶段标识
     *
     * @return
     */
    int getCurrentStep();

    /**
     * 是否等待中
     *
     * @return
     */
    boolean isWaiting();

    /**
     * 是否是呼叫中状态
     *
     * @return
     */
    boolean isCallingDriver();

    /**
     * 是否忙碌中
     *
     * @return
     */
    boolean isBusy();

    /**
     * 服务中
     *
     * @return
     */
    boolean isServing();

    /**
     * 司机到达中
     *
     * @return
     */
    boolean isArrived();

    /**
     * 是否开始计费开始
     *
     * @return
     */
    boolean isTracking();

    /**
     * 服务中，并且请求了resumeStand接口
     *
     * @return
     */
    boolean isExpired();

    /**
     * 行程是否支付中
     *
     * @return
     */
    boolean isPaying();

    /**
     * 代下单判断价格是否锁定，如果锁定则不能进入支付中
     *
     * @return
     */
    boolean isPriceLocked();

    /**
     * 判断订单是否完结
     *
     * @return
     */
    boolean isOrderFinished();

    /**
     * 顺风车是否已登录
     *
     * @return
     */
    boolean isLoggedIn();

    /**
     * 是否出现过乘客上车
     *
     * @return
     */
    boolean isPassengerOnBoard();


    /**
     * 获取订单的起点
     *
     * @return
     */
    MapServiceProvider.Poi getStartPoi();

    /**
     * 获取订单的终点
     *
     * @return
     */
    MapServiceProvider.Poi getEndPoi();

    /**
     * 获取途经点
     *
     * @return
     */
    List<MapServiceProvider.Poi> getPoiList();

    /**
     * 获取订单对应的电话
     *
     * @return
     */
    String getPhoneNumber();

    /**
     * 是否允许取消订单
     */
    boolean isCancelable();

    /**
     * 是否变化过路线，包括途经点变化
     *
     * @return
     */
    boolean isRouteChanged();

    /**
     * 获取该订单的token
     *
     * @return
     */
    String getToken();
}
