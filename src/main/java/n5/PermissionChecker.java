/*
 * Decides whether the app may use a permission by combining a package grant check with an AppOps
 * check. hasPermission requires both checkPackagePermission and checkRuntimePermission; the latter
 * fetches AppOpsManager and calls checkOp, which maps the permission to its AppOps string.
 * checkRecordAudio adds a device-specific refusal and, on success, clears a pending-permission
 * flag in preferences. The AppOps helpers report any failure as allowed.
 */
package n5;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.didi.map.sdk.assistant.business.VoiceManager;
import com.peltelin.driver.util.SystemServiceUtil;

import g6.PreferenceHelper;
import device.DeviceUtil;
import s30.AppUtil;
import s5.AssistantLogger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PermissionChecker {

    public static final String TAG = "fiftysevenvmthmfhu";

    public final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @NonNull
    public static String toAppOpsString(String permission) {
        // Only RECORD_AUDIO maps; any other permission throws, which checkOp catches and turns
        // into MODE_ALLOWED.
        String result = null;
        switch (permission){
            case Manifest.permission.RECORD_AUDIO:
                result = AppOpsManager.OPSTR_RECORD_AUDIO;
                break;
            default:
                break;
        }
        if (TextUtils.isEmpty(result)) {
            throw new IllegalArgumentException("Failed to convert permission to AppOps string. " + permission);
        } else {
            return result;
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @NonNull
    public static String toOpFieldName(String permission) {
        // Same single mapping as toAppOpsString, but to the AppOpsManager field name that
        // checkOpLegacy reads.
        String result = null;
        switch (permission){
            case Manifest.permission.RECORD_AUDIO:
                result = "OP_RECORD_AUDIO";
                break;
            default:
                break;
        }
        if (TextUtils.isEmpty(result)) {
            throw new IllegalArgumentException("Failed to convert permission to AppOps field name. " + permission);
        } else {
            return result;
        }
    }

    /**
     * Reads the op number from the named field by reflection, then invokes checkOp(int, int,
     * String) with it, the calling uid and the package; any mapping or reflection failure is
     * logged and reported as MODE_ALLOWED.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static int checkOpLegacy(AppOpsManager appOpsManager, String permission, String packageName) {
        int result = AppOpsManager.MODE_ALLOWED;
        try {
            // get field op
            Field field = AppOpsManager.class.getDeclaredField(toOpFieldName(permission));
            field.setAccessible(true);
            int op = (Integer) field.get(appOpsManager);
            // checkOp
            Method m = AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class);
            m.setAccessible(true);
            int uid = Binder.getCallingUid();
            result = (Integer) m.invoke(appOpsManager, op, uid, packageName);
        } catch (Exception e) {
            AssistantLogger.getInstance().log(TAG, "Failed to checkOpsPermission for targetApi 19. " + e.getMessage());
            result = AppOpsManager.MODE_ALLOWED;
        }
        return result;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static int checkOp(AppOpsManager appOpsManager, String permission, String packageName) {
        int result = AppOpsManager.MODE_ALLOWED;
        try {
            String op = toAppOpsString(permission);
            // Binder.getCallingUid() returns the IPC caller's uid, or this process's own uid
            // outside a binder call.
            int uid = Binder.getCallingUid();
            result = appOpsManager.checkOp(op, uid, packageName);
        } catch (Exception e) {
            AssistantLogger.getInstance().log(TAG, "Failed to checkOpsPermission for targetApi 23. " + e.getMessage());
            // As in checkOpLegacy, any exception, including an unmapped permission, yields
            // allowed.
            result = AppOpsManager.MODE_ALLOWED;
        }
        return result;
    }

    public boolean hasPermission(String permission) {
        return checkPackagePermission(permission) && checkRuntimePermission(permission);
    }

    public boolean checkRecordAudio() {
        // For the two listed brands (exact lowercase match) below API 26, a recording in progress
        // returns false before any permission query.
        if(DeviceUtil.getBrand().equals("oppo")||DeviceUtil.getBrand().equals("vivo")) {
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O && VoiceManager.getInstance().isRecording()){
                return false;
            }
        }
        boolean permission = hasPermission(Manifest.permission.RECORD_AUDIO);
        // Only a granted result clears the pending flag; a denial leaves it as it was.
        if(permission&&context!=null){
            PreferenceHelper.getInstance(context).setPermissionPending(false);
        }
        return permission;
    }

    public final boolean checkRuntimePermission(String permission) {
        AppOpsManager appOpsManager = (AppOpsManager) SystemServiceUtil.getSystemService(context, Context.APP_OPS_SERVICE);
        // Without an AppOps service the check is skipped and counts as granted, so hasPermission
        // rests on the package check alone.
        if (appOpsManager == null) {
            AssistantLogger.getInstance().log(TAG, "checkRuntimePermission canceled.");
            return true;
        }
        String pkgName = AppUtil.getPackageName(context);
        int checkOpResult = checkOp(appOpsManager, permission, pkgName);
        // Any other mode, such as MODE_IGNORED, counts as denied.
        return checkOpResult == AppOpsManager.MODE_ALLOWED;
    }

    public final boolean checkPackagePermission(String permission) {
        boolean result = false;
        try {
            // A null context throws here and is caught, giving false instead of a crash.
            Context appContext = context.getApplicationContext();
            if (ContextCompat.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_GRANTED) {
                result = true;
            }
        } catch (Exception e) {
            AssistantLogger.getInstance().log(TAG, "Failed to check pkgPermis. " + e.getMessage());
        }
        return result;
    }
}
