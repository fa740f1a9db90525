/*
 * Gives one shared ServingApi that passes each call to an implementation loaded from
 * ServiceRegistry when the instance is built. getInstance hands out the Holder instance; each
 * method reads the delegate field, checks it for null and forwards its arguments unchanged. Void
 * calls do nothing when no delegate was loaded.
 */
package sg;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ServingInfo;
import com.didi.sdk.business.api.serving.CancelProcessor;

import com.didi.sdk.business.api.PageTypeProvider;

import service.ServiceRegistry;

/**
 * Singleton that forwards every call to the registered {@link ServingApi} implementation;
 * without one, object results are null and boolean results are false.
 */
public final class ServingApiImpl implements ServingApi {

    /**
     * Assigned once by the field initializer while a constructor runs; being final, it keeps that
     * object for the life of this instance.
     */
    public final ServingApi delegate = (ServingApi) ServiceRegistry.load(ServingApi.class).get();

    /**
     * Built fresh for each instance, whether or not a delegate was loaded.
     */
    private final PageTypeProvider pageTypeProvider = new PageTypeProvider();

    /** The page types of the serving pages. */
    public PageTypeProvider getPageTypeProvider() {
        return pageTypeProvider;
    }

    @Override
    public final CancelProcessor getCancelProcessor() {
        // Copying the field to a local follows the pattern of every forwarding method here: one
        // read, one null check, then the call.
        ServingApi service = delegate;
        return service != null ? service.getCancelProcessor() : null;
    }

    @Override
    public final LocalStore getStore() {
        ServingApi service = delegate;
        return service != null ? service.getStore() : null;
    }

    @Override
    public final void openPage(String pageName) {
        ServingApi service = delegate;
        if (service != null) {
            service.openPage(pageName);
        }
    }

    @Override
    public final boolean canStartServing(Activity str) {
        ServingApi service = delegate;
        // && short-circuits, so with no delegate the result is false and canStartServing is never
        // invoked.
        return service != null && service.canStartServing(str);
    }

    @Override
    public final void reset() {
        ServingApi service = delegate;
        if (service != null) {
            service.reset();
        }
    }

    @Override
    public final ServingInfo.Status getServingStatus() {
        ServingApi service = delegate;
        return service != null ? service.getServingStatus() : null;
    }

    @Override
    public final boolean isServingReady() {
        ServingApi service = delegate;
        return service != null && service.isServingReady();
    }

    @Override
    public final boolean isOfflineMode() {
        ServingApi service = delegate;
        return service != null && service.isOfflineMode();
    }

    @Override
    public final ServingMarker getServingMarker() {
        ServingApi service = delegate;
        return service != null ? service.getServingMarker() : null;
    }

    @Override
    public final void openFragment(FragmentActivity activity, String scene) {
        ServingApi service = delegate;
        if (service != null) {
            service.openFragment(activity, scene);
        }
    }

    @Override
    public final boolean isRunning() {
        ServingApi service = delegate;
        return service != null && service.isRunning();
    }

    @Override
    public final boolean isInitialized() {
        ServingApi service = delegate;
        return service != null && service.isInitialized();
    }

    @Override
    public final Navigator getNavigator() {
        ServingApi service = delegate;
        return service != null ? service.getNavigator() : null;
    }

    @Override
    public final void startServing(Activity context, String data) {
        ServingApi service = delegate;
        if (service != null) {
            service.startServing(context, data);
        }
    }

    @Override
    public final void release() {
        ServingApi service = delegate;
        if (service != null) {
            service.release();
        }
    }

    @Override
    public final SessionManager getSessionManager() {
        ServingApi service = delegate;
        return service != null ? service.getSessionManager() : null;
    }

    @Override
    public final SceneLauncher getSceneLauncher() {
        ServingApi service = delegate;
        return service != null ? service.getSceneLauncher() : null;
    }

    /**
     * Nested holder class: the JVM initializes it, and so builds INSTANCE, on first use of Holder
     * such as getInstance, once and thread-safely.
     */
    public static final class Holder {
        /**
         * Passing null picks the ServingBootstrap overload, whose argument is never read.
         */
        public static final ServingApiImpl INSTANCE = new ServingApiImpl(null);
    }

    public static final ServingApiImpl getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The marker is ignored and control passes to the no-arg constructor, where the delegate is
     * loaded.
     */
    public ServingApiImpl(ServingBootstrap marker) {
        this();
    }

    /**
     * Public, so more instances can be built; each loads its own delegate and page type provider.
     */
    public ServingApiImpl() {
        super();
    }
}
