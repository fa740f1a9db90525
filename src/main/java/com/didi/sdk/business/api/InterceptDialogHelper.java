/*
 * Picks a confirm button and a cancel button from the dialog's buttons and builds a KfDialog with
 * their texts. It then attaches the one-button or two-button listener to match.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.os.Bundle;

import com.didi.sdk.business.core.carstatus.SystemInterceptAlertListener;
import com.didi.sdk.business.core.carstatus.SystemInterceptDialogListener;
import com.didi.sdk.business.view.dialog.KfDialog;

/** Shows the dialog of an intercept. */
public class InterceptDialogHelper {
    private static final InterceptDialogHelper INSTANCE = new InterceptDialogHelper();

    public static InterceptDialogHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Shows {@code dialogInfo} with its highlighted button as confirm and another as cancel; each
     * button opens its url and closes the dialog.
     */
    public void showDialog(Activity activity, DialogServiceProvider.DialogInfo dialogInfo, Bundle extra) {
        DialogServiceProvider.DialogInfo.DialogButtonInfo confirm = null;
        DialogServiceProvider.DialogInfo.DialogButtonInfo cancel = null;
        // The first highlighted button becomes confirm and the first other button becomes cancel.
        // A second highlighted button fills cancel if it is still empty. Buttons [normal A,
        // highlighted B] give confirm B and cancel A.
        if (dialogInfo.button != null) {
            for (DialogServiceProvider.DialogInfo.DialogButtonInfo button : dialogInfo.button) {
                if (button.is_highlight && confirm == null) {
                    confirm = button;
                } else if (cancel == null) {
                    cancel = button;
                }
            }
        }
        // With no highlighted button, the lone other button moves to confirm, so it shows as the
        // single button; with no buttons at all both stay null.
        if (confirm == null) {
            confirm = cancel;
            cancel = null;
        }
        KfDialog dialog = new KfDialog(activity, dialogInfo.title, dialogInfo.content,
                confirm == null ? null : confirm.text, cancel == null ? null : cancel.text);
        dialog.setButtonListener(cancel == null
                ? new SystemInterceptDialogListener(confirm, null, activity, dialog)
                : new SystemInterceptAlertListener(confirm, null, activity, dialog, cancel));
        dialog.show();
    }
}
