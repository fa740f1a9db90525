package com.didi.sdk.business.api;

public interface DialogServiceProvider {

    /** What a dialog shows. */
    class DialogInfo {
        public String title;
    }

    /** Hears a click on a dialog's button. */
    interface BtnClickCallback {
    }
}
