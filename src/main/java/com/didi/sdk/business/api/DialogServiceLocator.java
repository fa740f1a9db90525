package com.didi.sdk.business.api;

import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

/** Shows the app's server-described dialogs: a title and up to two buttons that close it. */
public class DialogServiceLocator {
    private static final DialogServiceLocator INSTANCE = new DialogServiceLocator();

    public static DialogServiceLocator getInstance() {
        return INSTANCE;
    }

    public AlertDialog showDialog(Context context, DialogServiceProvider.DialogInfo info) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(info.title);
        List<DialogServiceProvider.DialogInfo.DialogButtonInfo> buttons = info.button;
        if (buttons != null) {
            for (DialogServiceProvider.DialogInfo.DialogButtonInfo button : buttons) {
                if (button.is_highlight) {
                    builder.setPositiveButton(button.text, null);
                } else {
                    builder.setNegativeButton(button.text, null);
                }
            }
        }
        return builder.show();
    }
}
