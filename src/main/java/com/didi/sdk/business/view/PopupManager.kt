/*
 * Keeps the popup last shown at each priority in one shared instance and shows new ones through
 * the given fragment manager.
 */
package com.didi.sdk.business.view

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows the app's popups; one with the same priority replaces the one shown. */
class PopupManager private constructor() {

    private val shown = HashMap<Int, DialogFragment>()

    fun show(fragmentManager: FragmentManager, popup: DialogFragment, priority: Int) {
        // An older popup at this priority is dismissed only while it is still added, and the
        // dismissal allows state loss so it also works after the host saved its state.
        shown.remove(priority)?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        shown[priority] = popup
        // The tag carries the priority, so priority 3 is shown under the tag popup_3.
        popup.show(fragmentManager, "popup_$priority")
    }

    companion object {
        private val INSTANCE = PopupManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
