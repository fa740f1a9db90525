/*
 * A dialog fragment that stacks an optional header, a row of picker columns and an optional bottom
 * bar. Its columns are filled in order from data providers, and each provider gets the items
 * picked in the columns before it. A tap in one column therefore refills every later column, and
 * confirmSelection reports the picked items and indexes to the subclass. The setters must run
 * before onCreateView, which reads them once.
 */
package ru

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.peltelin.driver.R

/** A dialog of picker columns between a header and a bottom bar; confirming reports the picks. */
abstract class PickerDialog<T> : DialogFragment() {

    private var headerView: View? = null
    private var bottomView: View? = null
    private var dialogStyle: DialogStyle? = null
    private var providers: Array<PickerDataProvider<T>> = emptyArray()
    /**
     * Holds the items each column shows, in the same order as providers and pickerViews.
     */
    private val columnData = ArrayList<List<T>>()

    lateinit var rootLayout: LinearLayout
        private set
    var pickerViews: List<PickerView>? = null
        private set

    fun setHeaderView(view: View) {
        headerView = view
    }

    fun setBottomView(view: View) {
        bottomView = view
    }

    fun setDialogStyle(style: DialogStyle) {
        dialogStyle = style
    }

    fun setDataProviders(providers: Array<PickerDataProvider<T>>) {
        this.providers = providers
    }

    abstract fun onPickerConfirmed(columnData: List<T>?, columnIndex: IntArray?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        rootLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            dialogStyle?.let { style ->
                if (style.backgroundRes != 0) setBackgroundResource(style.backgroundRes)
                setPadding(style.padding, style.padding, style.padding, style.padding)
            }
        }
        // Detaching the view from any earlier parent lets the same header be added again when the
        // view is re-created; addView throws for a child that still has a parent.
        headerView?.let { (it.parent as? ViewGroup)?.removeView(it); rootLayout.addView(it) }
        rootLayout.addView(LinearLayout(context).apply {
            id = R.id.time_picker
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .apply { topMargin = dialogStyle?.topMargin ?: 0 }
        })
        bottomView?.let { (it.parent as? ViewGroup)?.removeView(it); rootLayout.addView(it) }
        initPickerView()
        return rootLayout
    }

    /** Fills the picker columns from the data providers, each linked to the picks before it. */
    open fun initPickerView() {
        val container = rootLayout.findViewById<LinearLayout>(R.id.time_picker)
        container.removeAllViews()
        columnData.clear()
        val views = ArrayList<PickerView>()
        val linkage = ArrayList<T>()
        providers.forEachIndexed { column, provider ->
            val data = provider.provideData(linkage)
            columnData.add(data)
            val view = PickerView(requireContext()).apply { setItems(data); onItemPicked = { refillAfter(column) } }
            container.addView(view, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            views.add(view)
            // An empty column adds nothing to the linkage, so later providers get a shorter list.
            // Example: a pick of 2020 followed by an empty column leaves [2020] for the third
            // provider.
            data.getOrNull(view.selectedIndex)?.let { linkage.add(it) }
        }
        pickerViews = views
    }

    /** Refills the columns after [column] from their providers, linked to the picks before each. */
    private fun refillAfter(column: Int) {
        val views = pickerViews ?: return
        for (next in column + 1 until views.size) {
            // The linkage is rebuilt from the current picks, since setItems may have clamped an
            // earlier column's selection. Example: a tap in column 0 of three refills column 1
            // from [pick0], then column 2 from [pick0, new pick1].
            val linkage = (0 until next).mapNotNull { columnData[it].getOrNull(views[it].selectedIndex) }
            columnData[next] = providers[next].provideData(linkage)
            views[next].setItems(columnData[next])
        }
    }

    fun getSelectedIndexes(): IntArray = pickerViews?.map { it.selectedIndex }?.toIntArray() ?: IntArray(0)

    /** Reports the picked item and index of each column. */
    fun confirmSelection() {
        val indexes = getSelectedIndexes()
        // A column whose index has no item is dropped, so the list can be shorter than indexes.
        onPickerConfirmed(indexes.toList().mapIndexedNotNull { column, index -> columnData.getOrNull(column)?.getOrNull(index) }, indexes)
    }
}
