/*
 * Turns a DialogInfo into a platform AlertDialog and shows it at once, and passes loading requests
 * on to LoadingWindowManager. Both showDialog overloads go through show. That method puts each
 * button in the positive or negative slot and, when a callback is given, reports the clicked
 * button to it.
 */
package com.didi.sdk.business.api;

import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

/**
 * Shows the app's server-described dialogs (a title, a message and up to two buttons) and the
 * loading window.
 */
public class DialogServiceLocator {
    private static final DialogServiceLocator INSTANCE = new DialogServiceLocator();

    /** Hears which button closed a dialog: its type, the button and nothing else. */
    public interface DialogCallback {
        void onClick(int which, DialogServiceProvider.DialogInfo.DialogButtonInfo button, Object extra);
    }

    public static DialogServiceLocator getInstance() {
        return INSTANCE;
    }

    /** Shows the loading window. */
    public void showLoading() {
        LoadingWindowManager.getInstance().showLoading(null);
    }

    /** Hides the loading window. */
    public void dismissLoading() {
        LoadingWindowManager.getInstance().dismissLoading();
    }

    /** Shows {@code info}; a button tells {@code callback} its type. */
    public AlertDialog showDialog(Context context, DialogServiceProvider.DialogInfo info, DialogCallback callback) {
        return show(context, info, callback);
    }

    public AlertDialog showDialog(Context context, DialogServiceProvider.DialogInfo info) {
        return show(context, info, null);
    }

    private AlertDialog show(Context context, DialogServiceProvider.DialogInfo info, DialogCallback callback) {
        // DialogInfo defaults cancelable to true, so back closes the dialog unless the sender
        // turned it off.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(info.title).setMessage(info.content)
                .setCancelable(info.cancelable);
        List<DialogServiceProvider.DialogInfo.DialogButtonInfo> buttons = info.button;
        if (buttons != null) {
            for (DialogServiceProvider.DialogInfo.DialogButtonInfo button : buttons) {
                // With no callback the listener is null, and the button still closes the dialog
                // when tapped.
                android.content.DialogInterface.OnClickListener listener = callback == null ? null
                        : (dialog, which) -> callback.onClick(button.type, button, null);
                // AlertDialog has one positive and one negative slot, so a later button of the
                // same kind replaces an earlier one: two highlighted buttons show only the second.
                if (button.is_highlight) {
                    builder.setPositiveButton(button.text, listener);
                } else {
                    builder.setNegativeButton(button.text, listener);
                }
            }
        }
        // Builder.show creates and shows the dialog in one step and returns it, so the caller can
        // dismiss it later.
        return builder.show();
    }
}
