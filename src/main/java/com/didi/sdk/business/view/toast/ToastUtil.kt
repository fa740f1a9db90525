/*
 * Shows a short toast from a string resource through the application context, so no page is
 * needed.
 */
package com.didi.sdk.business.view.toast

import android.widget.Toast
import com.didi.sdk.business.api.ContextProvider

object ToastUtil {
    @JvmStatic
    fun showToast(textRes: Int) {
        Toast.makeText(ContextProvider.getInstance().appContext, textRes, Toast.LENGTH_SHORT).show()
    }
}
