/*
 * Declares the serving service: getters for its navigator, session manager, store, cancel
 * processor, scene launcher, marker and status, state checks, and start, release, reset and
 * page-opening calls. ServingApiImpl forwards each call to a registered implementation of this
 * interface.
 */
package sg;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ServingInfo;
import com.didi.sdk.business.api.serving.CancelProcessor;

import serviceapi.ServiceInterface;

@ServiceInterface
public interface ServingApi {

    @NonNull
    Navigator getNavigator();

    @NonNull
    SessionManager getSessionManager();

    @NonNull
    LocalStore getStore();

    @NonNull
    CancelProcessor getCancelProcessor();

    @NonNull
    SceneLauncher getSceneLauncher();

    @NonNull
    ServingMarker getServingMarker();

    @NonNull
    ServingInfo.Status getServingStatus();

    boolean isServingReady();

    boolean isInitialized();

    boolean isRunning();

    boolean isOfflineMode();

    void startServing(Activity context, String orderDetailJson);

    boolean canStartServing(Activity orderDetailJson);

    void release();

    void reset();

    void openPage(String pageName);

    void openFragment(FragmentActivity activity, String pageName);

    /* ==============================================
     * Scene constants
     * ============================================== */

    interface Scene {
        /**
         * Scene codes: one integer and two string names, grouped in a nested interface so they are
         * implicitly public, static and final.
         */
        int SCENE_CODE = 60;
        String SCENE_WITHDRAW = "withdraw";
        String SCENE_TRAVEL = "travel";
    }
}
