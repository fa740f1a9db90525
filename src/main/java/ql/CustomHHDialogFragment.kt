/*
 * Adjusts the bottom-style dialog by changing views that the parent class has already created. The
 * icon's width and height are both set to the _150_dp dimension, which makes it square, and the
 * title text size is set to 18. Each override returns the parent's view object.
 */
package ql

import android.widget.ImageView

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.didi.sdk.tools.utils.ktx.dimensionPixelSize
import com.didi.sdk.tools.widgets.KfTextView

class CustomHHDialogFragment(dialogInfo: DialogServiceProvider.DialogInfo? = null) : HHDialogFragment(dialogInfo) {

    override fun getIconView(): ImageView? {
        val icon = super.getIconView()
        // When the parent returns null, resizing is skipped and null is passed back unchanged.
        icon?.run {
            layoutParams.run {
                height = R.dimen._150_dp.dimensionPixelSize
                width = R.dimen._150_dp.dimensionPixelSize
            }
            // Re-apply the params so the view picks up the new size
            layoutParams = layoutParams
        }
        return icon
    }

    override fun getTitleView(): KfTextView? {
        val title = super.getTitleView()
        title?.run {
            textSize = 18F
        }
        return title
    }
}
