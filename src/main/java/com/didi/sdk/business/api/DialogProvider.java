/*
 * Builds, from one shared instance, a DialogFragment that shows a DialogInfo's title, content,
 * buttons and cancelable flag. createDialogFragment ignores its context and hands the info to
 * InfoDialogFragment. That fragment reads cancelable in onCreate and builds an AlertDialog from
 * the rest in onCreateDialog.
 */
package com.didi.sdk.business.api;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/** Makes the DialogFragment that shows a {@link DialogServiceProvider.DialogInfo}. */
public class DialogProvider {
    private static final DialogProvider INSTANCE = new DialogProvider();

    public static DialogProvider getInstance() {
        return INSTANCE;
    }

    public DialogFragment createDialogFragment(Context context, DialogServiceProvider.DialogInfo dialogInfo) {
        return new InfoDialogFragment(dialogInfo);
    }

    public static class InfoDialogFragment extends DialogFragment {
        private final DialogServiceProvider.DialogInfo info;

        public InfoDialogFragment() {
            this(null);
        }

        public InfoDialogFragment(DialogServiceProvider.DialogInfo info) {
            this.info = info;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Re-created by the fragment manager without its info: closes instead of showing.
            if (info == null) {
                // Turning off showsDialog keeps the fragment from calling onCreateDialog, which
                // would otherwise dereference the null info.
                setShowsDialog(false);
                dismissAllowingStateLoss();
            } else {
                setCancelable(info.cancelable);
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setTitle(info.title).setMessage(info.content);
            if (info.button != null) {
                // AlertDialog has one positive and one negative slot, so the last button of each
                // kind wins. Example: [A plain, B highlighted, C plain] gives B positive and C
                // negative. The listeners are null, so a click only closes the dialog.
                for (DialogServiceProvider.DialogInfo.DialogButtonInfo button : info.button) {
                    if (button.is_highlight) {
                        builder.setPositiveButton(button.text, null);
                    } else {
                        builder.setNegativeButton(button.text, null);
                    }
                }
            }
            return builder.create();
        }
    }
}
