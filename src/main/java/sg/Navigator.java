/*
 * Declares navigation: showing or cancelling an order route, opening a page by name with optional
 * parameters, resume flag, bundle and callback, and starting serving for a scene.
 */
package sg;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tg.OrderMapService;

public interface Navigator {

    String FORCE_GO_SERVING = "force_go_serving";

    void showRoute(OrderMapService route);
    void showRouteWithBundle(OrderMapService route, @Nullable Bundle bundle);
    void cancelNavigation(String reason);

    void navigateTo(@NonNull String page);
    void navigateWithParams(@NonNull String page, @Nullable String params);
    void navigateWithCallback(@NonNull String page, boolean isResume, @Nullable NavigationCallback callback);
    void navigateWithParamsAndCallback(@NonNull String page, @Nullable String params, boolean isResume, @Nullable NavigationCallback callback);
    void navigateWithParamsAndBundle(@NonNull String page, @Nullable String params, boolean isResume, @Nullable Bundle bundle, @Nullable NavigationCallback callback);
    void navigateWithBundle(@NonNull String page, boolean isResume, @Nullable Bundle bundle, @Nullable NavigationCallback callback);

    void goServing(String scene);

    // Callback interface
    interface NavigationCallback {
        /**
         * onSuccess and onRouteReady are separate events; only the second carries the route.
         */
        void onSuccess();
        void onRouteReady(OrderMapService route);
    }
}
