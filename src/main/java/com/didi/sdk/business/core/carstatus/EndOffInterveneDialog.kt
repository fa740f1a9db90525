/*
 * Records in one volatile flag whether that dialog is up; only updateShowing can change it.
 */
package com.didi.sdk.business.core.carstatus

/** Whether the dialog that asks the driver to stay online is shown. */
object EndOffInterveneDialog {
    @Volatile
    var isShowing = false
        private set

    @JvmStatic
    fun updateShowing(showing: Boolean) {
        isShowing = showing
    }
}
