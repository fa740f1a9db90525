package com.didi.sdk.business.api;

public interface DialogServiceProvider {

    /** What a dialog shows. */
    class DialogInfo {
        public String title;
        public java.util.List<DialogButtonInfo> button;

        /** One button: its text, whether it is the main one, and what it does. */
        public static class DialogButtonInfo {
            public String text;
            public boolean is_highlight;
            public int type;
        }
    }

    /** A loading dialog: shown, shown with a message, or shown until a timeout. */
    interface LoadingDialogService {
        android.app.Dialog show();

        android.app.Dialog showWithMessage(String msg);

        android.app.Dialog showAutoDismiss(long timeout);

        android.app.Dialog getInstance();

        boolean isShowing();

        void dismiss();
    }

    /** Hears a click on a dialog's button. */
    interface BtnClickCallback {
    }
}
