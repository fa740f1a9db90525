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

    /** Hears a click on a dialog's button. */
    interface BtnClickCallback {
    }
}
