/*
 * A plain holder: the message and buttons are public fields, and a null button or listener stays
 * null for whatever code shows the error.
 */
package com.kf.universal.pay.biz.model;

import android.view.View;

/** A pay error to show: its message and the buttons it offers, each with its action. */
public class ErrorMessage {
    public String message;
    public Button cancelBtn;
    public Button confirmBtn;

    public static class Button {
        public String text;
        public View.OnClickListener toast;
    }
}
