/*
 * Shows, hides or toggles the soft keyboard through the input method service, which is fetched
 * again on each call through the system-service helper.
 */
package keyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.peltelin.driver.util.SystemServiceUtil;

public class KeyboardUtil {
    public static void showKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) SystemServiceUtil.getSystemService(context, Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not made directly by the user; the view generally
        // needs focus for the keyboard to appear.
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Context context, View focusView) {
        InputMethodManager manager = (InputMethodManager) SystemServiceUtil.getSystemService(context, Context.INPUT_METHOD_SERVICE);
        // Uses the given view's window token, so the view must be attached to a window;
        // HIDE_NOT_ALWAYS leaves open a keyboard the user forced open.
        manager.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void toggleKeyboard(Context context) {
        InputMethodManager manager = (InputMethodManager) SystemServiceUtil.getSystemService(context, Context.INPUT_METHOD_SERVICE);
        manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
