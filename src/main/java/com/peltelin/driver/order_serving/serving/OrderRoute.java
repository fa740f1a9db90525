/*
 * Adapts one cached order to the map service's read-only view. Only the order id, the travel id
 * and the state are read, each on every call; every other answer is a fixed default. An instance
 * holds the order it was built with, and ServingModule makes a new one on each lookup.
 */
package com.peltelin.driver.order_serving.serving;

import com.didi.sdk.business.api.MapServiceProvider;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

import java.util.Collections;
import java.util.List;

import tg.OrderMapService;

/** An order in service as the serving module hands it out; what the order does not hold reads as unset. */
public class OrderRoute implements OrderMapService {
    /**
     * Must not be null, because every state read dereferences it.
     */
    private final NOrderInfo order;

    public OrderRoute(NOrderInfo order) {
        this.order = order;
    }

    @Override public String getOrderId() { return order.mOrderId; }
    @Override public int getOrderStatus() { return order.getOrderState(); }
    @Override public int getProductId() { return 0; }
    @Override public int getBusinessId() { return 0; }
    /**
     * An order that has a travel id counts as shared.
     */
    @Override public boolean isSharing() { return order.getTravelId() != null; }
    @Override public boolean isPrepared() { return false; }
    @Override public boolean isNavigating() { return false; }
    @Override public boolean isRefreshing() { return false; }
    @Override public boolean isRetrying() { return false; }
    @Override public boolean isVoiceEnabled() { return false; }
    /**
     * The step is the order state itself.
     */
    @Override public int getCurrentStep() { return order.getOrderState(); }
    /**
     * All state checks compare the raw state number. State 2 reads as waiting and arrived; state 3
     * as arrived and cancelable but not waiting; state 4 as arrived with the passenger on board,
     * and no longer cancelable.
     */
    @Override public boolean isWaiting() { return order.getOrderState() == 2; }
    @Override public boolean isCallingDriver() { return false; }
    @Override public boolean isBusy() { return true; }
    @Override public boolean isServing() { return true; }
    @Override public boolean isArrived() { return order.getOrderState() >= 2; }
    @Override public boolean isTracking() { return false; }
    @Override public boolean isExpired() { return false; }
    @Override public boolean isPaying() { return false; }
    @Override public boolean isPriceLocked() { return false; }
    @Override public boolean isOrderFinished() { return false; }
    @Override public boolean isLoggedIn() { return false; }
    @Override public boolean isPassengerOnBoard() { return order.getOrderState() == 4; }
    @Override public MapServiceProvider.Poi getStartPoi() { return null; }
    @Override public MapServiceProvider.Poi getEndPoi() { return null; }
    /**
     * An empty list that cannot be changed, never null.
     */
    @Override public List<MapServiceProvider.Poi> getPoiList() { return Collections.emptyList(); }
    @Override public String getPhoneNumber() { return null; }
    @Override public boolean isCancelable() { return order.getOrderState() < 4; }
    @Override public boolean isRouteChanged() { return false; }
    @Override public String getToken() { return null; }
}
