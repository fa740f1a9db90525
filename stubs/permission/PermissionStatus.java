// Stand-in for the maker's voice-assistant SDK permission status. Record and storage come from
// the app's granted permissions and the network from the connectivity service; no login, route,
// location match or unlock state exists here, so those answer no. Result codes: 1 (checked),
// current 1 and expected 2, so the presenter decides by the checks.
package permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class PermissionStatus {
    private final Context context;

    public PermissionStatus(Context context) {
        this.context = context;
    }

    public int getResult() {
        return 1;
    }

    public int getCurrent() {
        return 1;
    }

    public int getExpected() {
        return 2;
    }

    public boolean isRecordGranted() {
        return granted(Manifest.permission.RECORD_AUDIO);
    }

    public boolean isStorageGranted() {
        return granted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isLoginValid() {
        return false;
    }

    public boolean isMatchedLocation() {
        return false;
    }

    public boolean isPermitted() {
        return false;
    }

    public boolean isRouteOk() {
        return false;
    }

    public boolean isUnlocked() {
        return false;
    }

    private boolean granted(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
