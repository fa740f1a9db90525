/*
 * Requests one runtime permission at a time through a headless fragment added to the current
 * Activity. requestPermission answers at once when the permission is already granted or when no
 * Activity is in front. Otherwise RequestFragment asks in onCreate, reports the user's answer
 * through the callback and then removes itself.
 */
package com.didi.sdk.business.api;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Asks for runtime permissions from the Activity in front. */
public class PermissionHelper {
    private static final PermissionHelper INSTANCE = new PermissionHelper();
    /**
     * Every request fragment is added under this tag, so several pending requests share it.
     */
    private static final String FRAGMENT_TAG = "permission_request";

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    public PermissionSet getPermissionSet() {
        return PermissionSet.INSTANCE;
    }

    /**
     * Answers at once when the permission is held; else asks from the current Activity and answers
     * when the user does. With no Activity in front the request counts as denied.
     */
    public void requestPermission(String permission, PermissionContract.SimpleRequestPermissionCallback callback) {
        PermissionContract.PermissionResult result = new PermissionContract.PermissionResult(permission);
        // Checked against the application context, so the check needs no Activity.
        if (ContextCompat.checkSelfPermission(ContextProvider.getInstance().getAppContext(), permission)
                == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionGranted(result);
            return;
        }
        FragmentActivity activity = ContextProvider.getInstance().getCurrentActivity();
        if (activity == null) {
            callback.onPermissionDenied(result);
            return;
        }
        // Committed now, so when the Activity is already created, RequestFragment.onCreate and
        // with it the request run during this call.
        activity.getSupportFragmentManager().beginTransaction()
                .add(new RequestFragment(permission, callback), FRAGMENT_TAG).commitNowAllowingStateLoss();
    }

    /** The permissions the app asks for. */
    public static class PermissionSet {
        static final PermissionSet INSTANCE = new PermissionSet();

        public String getNotification() {
            return Manifest.permission.POST_NOTIFICATIONS;
        }
    }

    /** A view-less fragment that asks once and hands the answer on. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 1001;
        private final String permission;
        private final PermissionContract.SimpleRequestPermissionCallback callback;

        /**
         * Needed for the framework to re-create the fragment.
         */
        public RequestFragment() {
            this(null, null);
        }

        public RequestFragment(String permission, PermissionContract.SimpleRequestPermissionCallback callback) {
            this.permission = permission;
            this.callback = callback;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A re-created fragment has lost its callback and permission, so it removes itself
            // instead of asking.
            if (callback == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // Fragment.requestPermissions routes the answer back to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(new String[]{permission}, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            PermissionContract.PermissionResult result = new PermissionContract.PermissionResult(permission);
            // An empty result array, as when the request is interrupted, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callback.onPermissionGranted(result);
            } else {
                callback.onPermissionDenied(result);
            }
            // Removed after answering, so the Activity keeps no spent request fragments.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
