/*
 * A vertical column of centred text rows, one per item's toString, where the picked row is marked
 * selected and bold. onItemPicked fires only on taps, not when setItems refills.
 */
package ru

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** One picker column: its items one under another; a tap picks one. */
class PickerView(context: Context) : LinearLayout(context) {

    var selectedIndex = 0
        private set

    /** Hears a tap that picks an item. */
    var onItemPicked: ((Int) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun setItems(items: List<Any?>) {
        removeAllViews()
        items.forEachIndexed { index, item ->
            addView(TextView(context).apply {
                text = item.toString()
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 24)
                setOnClickListener { selectIndex(index); onItemPicked?.invoke(index) }
            })
        }
        // Keeps the current pick, clamped to the new list. Example: pick 4 with three items gives
        // 2. With an empty list the index is 0, selectIndex returns early, and the old index
        // stays.
        selectIndex(selectedIndex.coerceAtMost(items.size - 1).coerceAtLeast(0))
    }

    fun selectIndex(index: Int) {
        if (index !in 0 until childCount) return
        selectedIndex = index
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).apply {
                isSelected = i == index
                typeface = if (i == index) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
        }
    }
}
