/*
 * Shows dialog info in a view built in code: a vertical, centred column with an icon view, a title
 * view and one button per info button. The icon and title views are kept in fields and handed out
 * by two open getters, so a subclass can reach them once onCreateView has run. A fragment that was
 * re-created without its info closes itself in onCreate instead of showing.
 */
package com.didi.sdk.business.view.dialog.hh.bottom_style

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.tools.widgets.KfTextView

/** A dialog that shows a [DialogServiceProvider.DialogInfo]: an icon, its title and its buttons. */
open class HHDialogFragment(private val dialogInfo: DialogServiceProvider.DialogInfo? = null) : DialogFragment() {

    private var iconView: ImageView? = null
    private var titleView: KfTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the fragment manager without its info: closes instead of showing.
        if (dialogInfo == null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(32, 32, 32, 32)
            iconView = ImageView(context).also { addView(it, LinearLayout.LayoutParams(96, 96)) }
            titleView = KfTextView(context).apply { text = dialogInfo?.title }.also { addView(it) }
            // Null info or a null button list adds no buttons; each button only closes the dialog
            // and has no action of its own.
            dialogInfo?.button?.forEach { info ->
                addView(Button(context).apply {
                    text = info.text
                    setOnClickListener { dismiss() }
                })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getIconView()
        getTitleView()
    }

    /**
     * Null until onCreateView runs; it is open, so a subclass can override it and getTitleView.
     */
    open fun getIconView(): ImageView? = iconView

    open fun getTitleView(): KfTextView? = titleView
}
