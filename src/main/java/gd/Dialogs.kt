/*
 * Holds the pay module's dialog callbacks; OnConfirmListener has a single call with no arguments.
 */
package gd

/** The pay module's dialogs. */
class Dialogs {
    /** Hears the dialog's confirm button. */
    interface OnConfirmListener {
        fun onConfirm()
    }
}
