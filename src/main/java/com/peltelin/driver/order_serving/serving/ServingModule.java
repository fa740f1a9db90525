/*
 * Answers every serving role from one object, since each getter returns this. Whether an order is
 * in service is read from the order cache on every call, so starting, clearing and every status
 * check agree on the cache's current order. The module itself keeps only the session listener, the
 * last shown route and two flags. Routes are OrderRoute wrappers made fresh per call, stored
 * values go to one named key-value store, and pages open through PageTypeResolver.
 */
package com.peltelin.driver.order_serving.serving;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ContextProvider;
import com.didi.sdk.business.api.LoginInfoService;
import com.didi.sdk.business.api.PageTypeResolver;
import com.didi.sdk.business.api.ServingInfo;
import com.didi.sdk.business.api.StorageCenter;
import com.didi.sdk.business.api.StorageService;
import com.didi.sdk.business.api.serving.CancelProcessor;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import com.google.gson.Gson;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;
import com.peltelin.driver.other.recoverreport.RecoverReportManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import sg.LocalStore;
import sg.Navigator;
import sg.SceneLauncher;
import sg.ServingApi;
import sg.ServingMarker;
import sg.SessionManager;
import tg.OrderMapService;
import uniid.UniIdHelper;

/**
 * The serving module, registered for {@link ServingApi} at start: its state is the order cache,
 * its store the app's key-value storage, and its pages open through {@link PageTypeResolver}.
 */
public class ServingModule implements ServingApi, Navigator, LocalStore, SessionManager, SceneLauncher,
        ServingMarker, CancelProcessor {
    /**
     * Name of the key-value store behind every LocalStore read and write.
     */
    private static final String STORE_NAME = "serving_store";

    /**
     * Holds one listener at a time, replaced by setSessionListener; when it is null, session
     * events go unheard.
     */
    private SessionListener sessionListener;
    /**
     * Set by showRoute and goServing, and cleared by cancelNavigation and reset.
     */
    private OrderMapService lastRoute;
    private boolean sceneEnabled = true;
    /**
     * Starts true, becomes false after release, and turns true again on the next successful
     * startServing.
     */
    private boolean initialized = true;

    private Context context() {
        // Reads the context that DriverApplication hands to ContextProvider at start.
        return ContextProvider.getInstance().getAppContext();
    }

    private StorageService.Storage storage() {
        // Fetched on every call instead of being held.
        return StorageCenter.getInstance().getStorage(STORE_NAME);
    }

    @Override public Navigator getNavigator() { return this; }
    @Override public SessionManager getSessionManager() { return this; }
    @Override public LocalStore getStore() { return this; }
    @Override public CancelProcessor getCancelProcessor() { return this; }
    @Override public SceneLauncher getSceneLauncher() { return this; }
    @Override public ServingMarker getServingMarker() { return this; }

    @Override
    public ServingInfo.Status getServingStatus() {
        // SERVING exactly while the cache holds a current order.
        return isRunning() ? ServingInfo.Status.SERVING : ServingInfo.Status.IDLE;
    }

    @Override public boolean isServingReady() { return initialized; }
    @Override public boolean isInitialized() { return initialized; }
    @Override public boolean isRunning() { return OrderCache.getInstance().getCurrentOrder() != null; }
    @Override public boolean isOfflineMode() { return !OnlineStateBusinessService.getInstance().isOnline(); }

    /** Takes the order in {@code orderDetailJson} into service and tells the session listener. */
    @Override
    public void startServing(Activity context, String orderDetailJson) {
        // Refuses a null or finishing activity, and a second order while one is in service,
        // without calling the listener.
        if (!canStartServing(context)) {
            return;
        }
        // Gson yields null for null or empty JSON; malformed JSON throws out of this method.
        NOrderInfo order = new Gson().fromJson(orderDetailJson, NOrderInfo.class);
        // An order without an id is rejected like a missing one, with the error code
        // invalid_order.
        if (order == null || order.mOrderId == null) {
            if (sessionListener != null) {
                sessionListener.onSessionError("invalid_order");
            }
            return;
        }
        initialized = true;
        // The cache is set before the listener hears of it, so isRunning is already true inside
        // onSessionStarted.
        OrderCache.getInstance().setCachedOrder(order);
        RecoverReportManager.updateCacheByIntoCharge();
        if (sessionListener != null) {
            sessionListener.onSessionStarted();
        }
    }

    @Override
    public boolean canStartServing(Activity activity) {
        return activity != null && !activity.isFinishing() && !isRunning();
    }

    @Override
    public void release() {
        // Ends any session first, so the listener hears onSessionEnded before the module reads as
        // uninitialised.
        reset();
        initialized = false;
    }

    @Override
    public void reset() {
        clearSession();
        lastRoute = null;
    }

    @Override
    public void openPage(String pageName) {
        // Uses the app context, unlike openFragment, which opens from the given activity.
        PageTypeResolver.getInstance().openPage(context(), pageName);
    }

    @Override
    public void openFragment(FragmentActivity activity, String pageName) {
        PageTypeResolver.getInstance().openPage(activity, pageName);
    }

    // Navigator

    @Override
    public void showRoute(OrderMapService route) {
        lastRoute = route;
    }

    @Override
    public void showRouteWithBundle(OrderMapService route, Bundle bundle) {
        // The bundle is not used.
        showRoute(route);
    }

    @Override
    public void cancelNavigation(String reason) {
        lastRoute = null;
    }

    @Override
    public void navigateTo(String page) {
        // Every navigate variant funnels into navigateWithParamsAndBundle and fills the arguments
        // it lacks with null or false.
        navigateWithParamsAndBundle(page, null, false, null, null);
    }

    @Override
    public void navigateWithParams(String page, String params) {
        navigateWithParamsAndBundle(page, params, false, null, null);
    }

    @Override
    public void navigateWithCallback(String page, boolean isResume, NavigationCallback callback) {
        navigateWithParamsAndBundle(page, null, isResume, null, callback);
    }

    @Override
    public void navigateWithParamsAndCallback(String page, String params, boolean isResume, NavigationCallback callback) {
        navigateWithParamsAndBundle(page, params, isResume, null, callback);
    }

    @Override
    public void navigateWithBundle(String page, boolean isResume, Bundle bundle, NavigationCallback callback) {
        navigateWithParamsAndBundle(page, null, isResume, bundle, callback);
    }

    /** Opens {@code page}, with {@code params} as its query when given, and reports the current route. */
    @Override
    public void navigateWithParamsAndBundle(String page, String params, boolean isResume, Bundle bundle, NavigationCallback callback) {
        // params is joined as a query. Page detail with params a=1 gives detail?a=1, and page
        // detail?x=2 gives detail?x=2&a=1. isResume and bundle are not used.
        openPage(params == null ? page : page + (page.contains("?") ? "&" : "?") + params);
        if (callback != null) {
            // The callback hears success right after the open call, and then hears the route only
            // when an order is in service.
            callback.onSuccess();
            OrderMapService route = getCurrentOrderMap();
            if (route != null) {
                callback.onRouteReady(route);
            }
        }
    }

    @Override
    public void goServing(String scene) {
        // The scene is not used, and with no order in service nothing changes.
        OrderMapService route = getCurrentOrderMap();
        if (route != null) {
            showRoute(route);
        }
    }

    // LocalStore

    @Override
    public OrderMapService getDefaultRoute() {
        return getCurrentOrderMap();
    }

    @Override
    public List<? extends OrderMapService> getRouteList(String orderId) {
        // A null orderId lists every serving order; otherwise only the orders whose id matches are
        // listed, giving an empty list when none do.
        List<OrderRoute> routes = new ArrayList<>();
        for (NOrderInfo order : OrderCache.getInstance().getServingOrders()) {
            if (orderId == null || orderId.equals(order.mOrderId)) {
                routes.add(new OrderRoute(order));
            }
        }
        return routes;
    }

    @Override
    public OrderMapService getLastRoute() {
        return lastRoute;
    }

    @Override
    public OrderMapService getCurrentOrderMap() {
        NOrderInfo order = OrderCache.getInstance().getCurrentOrder();
        // A new wrapper on each call, so two results for the same order are not the same object.
        return order == null ? null : new OrderRoute(order);
    }

    @Override
    public OrderMapService getRouteById(String routeId) {
        // The route id is looked up as an order id.
        NOrderInfo order = OrderCache.getInstance().getOrder(routeId);
        return order == null ? null : new OrderRoute(order);
    }

    /**
     * Reads the same plain string as readString, as readPreference does too.
     */
    @Override public String readEncrypted(String key) { return readString(key); }
    @Override public void writeString(String key, String value) { storage().putString(key, value); }
    @Override public boolean hasKey(String key) { return storage().containsKey(key); }
    /**
     * Returns null when the key is absent.
     */
    @Override public String readString(String key) { return storage().getString(key, null); }
    @Override public void removeKey(String key) { storage().remove(key); }
    @Override public String readPreference(String key) { return readString(key); }
    @Override public String getAppId() { return context().getPackageName(); }
    /**
     * The device id comes from UniIdHelper, given the app context.
     */
    @Override public String getDeviceId() { return UniIdHelper.getAppUniId(context()); }
    @Override public String getUserId() { return LoginInfoService.getInstance().getId(); }
    @Override public String getLocale() { return Locale.getDefault().toString(); }

    // SessionManager

    @Override public boolean isActive() { return isRunning(); }
    @Override public void setSessionListener(SessionListener listener) { sessionListener = listener; }

    /** Ends the order in service, if any, and tells the session listener. */
    @Override
    public void clearSession() {
        // With no order in service nothing happens, so the listener hears onSessionEnded only once
        // per order.
        if (OrderCache.getInstance().getCurrentOrder() == null) {
            return;
        }
        OrderCache.getInstance().setCachedOrder(null);
        if (sessionListener != null) {
            sessionListener.onSessionEnded();
        }
    }

    // SceneLauncher

    @Override
    public void setSceneEnabled(boolean enabled) {
        sceneEnabled = enabled;
    }

    /** Opens the launcher page with the scene and its message, when scenes are enabled. */
    @Override
    public void launch(Context context, int sceneType, String serialNumber, String message) {
        // When scenes are disabled the launch is dropped without any notice.
        if (!sceneEnabled) {
            return;
        }
        // The launcher class is the one DriverApplication registered with ActivityRouter, which is
        // LauncherActivity.
        Intent intent = new Intent(context, com.didi.sdk.business.api.ActivityRouter.getInstance().getLauncherPageClz());
        intent.putExtra(PARAM_SCENE, sceneType);
        // serialNumber is not passed on.
        intent.putExtra(PARAM_MSG, message);
        if (!(context instanceof Activity)) {
            // Android requires a new task when an activity is started from a context that is not
            // an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
