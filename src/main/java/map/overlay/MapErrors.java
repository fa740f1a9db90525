/*
 * Integer codes and dialog helpers for reporting map availability problems. Result codes use the
 * values 0 to 4 and error types use 5 to 20, so the two groups never share a value.
 * getAvailability returns a code for a Context, and the two dialog factories build a Dialog for an
 * error code.
 */
package map.overlay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public interface MapErrors {
    int RESULT_OK = 0;
    int RESULT_ERROR = 1;
    int RESULT_RETRY = 2;
    int RESULT_SKIPPED = 3;
    int RESULT_CANCELLED = 4;

    /**
     * Error type values run from 5 to 20 and skip 12, so a loop over this range must not assume
     * every value has a constant.
     */
    int ERROR_TYPE_NETWORK = 5;
    int ERROR_TYPE_LOCATION = 6;
    int ERROR_TYPE_PERMISSION = 7;
    int ERROR_TYPE_CACHE = 8;
    int ERROR_TYPE_STORAGE = 9;
    int ERROR_TYPE_DATA = 10;
    int ERROR_TYPE_TILE = 11;

    int ERROR_TYPE_AUTH = 13;
    int ERROR_TYPE_VERSION = 14;
    int ERROR_TYPE_SERVER = 15;
    int ERROR_TYPE_RESOURCE = 16;
    int ERROR_TYPE_TIMEOUT = 17;
    int ERROR_TYPE_UNKNOWN = 18;
    int ERROR_TYPE_CONFIG = 19;
    int ERROR_TYPE_SENSOR = 20;

    int getAvailability(Context context);

    Dialog createErrorDialog(Activity activity, int errorCode, int requestCode);

    /**
     * Same inputs as createErrorDialog, plus a listener that is called when the dialog is
     * cancelled.
     */
    Dialog createErrorDialogWithCancel(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener listener);
}
