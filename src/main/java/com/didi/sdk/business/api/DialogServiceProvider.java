/*
 * Defines the plain data that describes a dialog and the callback shapes that dialog users
 * implement. DialogInfo and DialogButtonInfo are mutable holders with public fields, and
 * DialogServiceLocator and InterceptDialogHelper read those fields directly. Their Builders fill
 * one instance in place, and build returns that same instance. Setters called after build
 * therefore still change the object that was built.
 */
package com.didi.sdk.business.api;

public interface DialogServiceProvider {

    /** What a dialog shows. */
    class DialogInfo {
        public String title;
        public String content;
        /**
         * True until a sender turns it off, so a dialog built without setCancelable can be closed
         * with back.
         */
        public boolean cancelable = true;
        /**
         * Null until the first addButton, so readers check for null before iterating.
         */
        public java.util.List<DialogButtonInfo> button;

        /** Builds a dialog. */
        public static class Builder {
            /**
             * The instance being filled; each setter writes to it and returns the builder for
             * chaining.
             */
            private final DialogInfo info = new DialogInfo();

            public Builder setTitle(String title) {
                info.title = title;
                return this;
            }

            public Builder setContent(String content) {
                info.content = content;
                return this;
            }

            public Builder setCancelable(boolean cancelable) {
                info.cancelable = cancelable;
                return this;
            }

            public Builder addButton(DialogButtonInfo button) {
                // Creates the list on first use, so a dialog with no buttons keeps null rather
                // than an empty list.
                if (info.button == null) {
                    info.button = new java.util.ArrayList<>();
                }
                info.button.add(button);
                return this;
            }

            public DialogInfo build() {
                return info;
            }
        }

        /** One button: its text, whether it is the main one, and what it does. */
        public static class DialogButtonInfo {
            public String text;
            public boolean is_highlight;
            /**
             * DialogServiceLocator passes this to DialogCallback.onClick as which.
             */
            public int type;
            /** The page a click opens, if any. */
            public String url;
            /** The tracking event of a click, if any. */
            public String clickEvent;

            /** Builds a button. */
            public static class Builder {
                private final DialogButtonInfo button = new DialogButtonInfo();

                public Builder setText(String text) {
                    button.text = text;
                    return this;
                }

                public Builder setHighlight(boolean highlight) {
                    button.is_highlight = highlight;
                    return this;
                }

                public Builder setType(int type) {
                    button.type = type;
                    return this;
                }

                /**
                 * Returns the same instance on every call, so two builds share one object.
                 */
                public DialogButtonInfo build() {
                    return button;
                }
            }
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

    /** Hears how a dialog ended: confirmed or cancelled. */
    interface ResultCallback<T> {
        void onConfirm(String dialogOrderId, T response, String key);

        void onCancel(String dialogOrderId, T response, String key);
    }

    /** A result callback that does nothing unless told to. */
    class SimpleResultCallback<T> implements ResultCallback<T> {
        /**
         * Both outcomes do nothing by default, so a subclass overrides only the one it needs.
         */
        @Override
        public void onConfirm(String dialogOrderId, T response, String key) {
        }

        @Override
        public void onCancel(String dialogOrderId, T response, String key) {
        }
    }

    /** Hears a dialog button's action: its type, its scheme type and key. */
    interface ButtonActionListener {
        void onAction(int buttonType, int schemeType, String key);
    }

    /** Hears a click on a dialog's button. */
    interface BtnClickCallback {
    }
}
