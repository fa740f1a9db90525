/*
 * Defines the result passed back for a permission request and the callback that hears whether it
 * was granted or denied; the result carries only the permission's name.
 */
package com.didi.sdk.business.api;

public interface PermissionContract {

    /** The answer to one permission request. */
    class PermissionResult {
        public final String permission;

        public PermissionResult(String permission) {
            this.permission = permission;
        }
    }

    interface SimpleRequestPermissionCallback {
        void onPermissionGranted(PermissionResult result);

        void onPermissionDenied(PermissionResult result);
    }
}
