/*
 * Keeps at most one loading dialog: showing one closes any earlier one before creating the next on
 * the current Activity.
 */
package com.didi.sdk.business.api

import android.app.Dialog
import loading.LoadingDialog

/** The one loading window the app shows over the current screen. */
class LoadingWindowManager private constructor() {

    private var loading: LoadingDialog? = null

    fun showLoading(msg: String?): Dialog? {
        // With no Activity in front nothing is shown, null is returned, and an earlier window
        // stays open.
        val activity = ContextProvider.getInstance().currentActivity ?: return null
        dismissLoading()
        return LoadingDialog.create(activity, msg, factory = null).also { loading = it }.show()
    }

    fun dismissLoading() {
        loading?.dismiss()
        loading = null
    }

    companion object {
        private val INSTANCE = LoadingWindowManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
