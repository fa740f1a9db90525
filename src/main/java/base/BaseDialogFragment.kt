/*
 * Subclasses give a layout id and bind its views in initView.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** A dialog fragment that shows the layout of [getLayoutId] and binds it in [initView]. */
open class BaseDialogFragment : DialogFragment() {

    protected lateinit var mRootView: View

    open fun getLayoutId(): Int = 0

    open fun initView() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A layout id of 0 falls back to DialogFragment's own view and leaves mRootView unset, so
        // reading it afterwards throws.
        if (getLayoutId() == 0) return super.onCreateView(inflater, container, savedInstanceState)
        mRootView = inflater.inflate(getLayoutId(), container, false)
        // Runs only after mRootView is set, so initView can look up views in it.
        initView()
        return mRootView
    }
}
