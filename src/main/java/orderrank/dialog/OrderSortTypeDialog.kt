/*
 * Shows a single-column picker of order sort types and reports the confirmed choice to a listener.
 * The constructor builds the title header, the cancel/confirm footer and the dialog style.
 * showDialog then installs the data through a FixedDataProvider and shows the dialog. Both buttons
 * route to onClick, and a confirmed pick arrives in onPickerConfirmed. initialSelectIndex and
 * tempSelectIndex remember a pending or pre-cancel position so it can be applied once the view
 * exists.
 */
package orderrank.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.core.orderselector.R
import com.didi.sdk.business.core.orderselector.model.OrderSelectorSortType
import com.didi.sdk.foundation.tools.ExtFunctionUtil
import com.didi.sdk.tools.utils.ktx.dimensionPixelSize
import com.didi.sdk.tools.utils.ktx.string
import com.didi.sdk.tools.widgets.KfTextView
import im.ViewBackgroundHelper
import ru.DialogStyle
import ru.PickerDialog

class OrderSortTypeDialog(private var selectedListener: SelectedListener? = null) :
    PickerDialog<OrderSelectorSortType>(), View.OnClickListener {

    /**
     * Index recorded when the view is created; cancel copies it back so a reopened dialog drops
     * unconfirmed scrolling.
     */
    private var initialSelectIndex: Int? = null
    /**
     * Index requested while the dialog was not visible; onViewCreated applies it and then clears
     * it.
     */
    private var tempSelectIndex: Int? = null
    private val cancelBtn: KfTextView
    private val confirmBtn: KfTextView

    init {
        //set Header
        setHeaderView(ExtFunctionUtil().inflate(R.layout.hh_orderselector_layout_order_sort_type_dialog_header).apply {
            findViewById<KfTextView>(R.id.titleView).text =
                R.string.hh_orderselector_pls_select_order_rank_type.
                string
        })

        // set Bottom
        ExtFunctionUtil().inflate(R.layout.hh_orderselector_layout_reserve_picker_dialog_bottom).apply {
            cancelBtn = findViewById<KfTextView>(R.id.cancelBtn).apply {
                setOnClickListener(this@OrderSortTypeDialog)
                ViewBackgroundHelper.setBackground(
                    this,
                    R.drawable.hh_shape_bg_btn_normal,
                    false,
                    3
                )
            }
            confirmBtn = findViewById<KfTextView>(R.id.confirmBtn).apply {
                text = resources?.getString(R.string.confirm)
                setOnClickListener(this@OrderSortTypeDialog)
                ViewBackgroundHelper.setBackground(
                    this,
                    R.drawable.hh_shape_bg_btn_highlight,
                    false,
                    3
                )
            }
            setBottomView(this)
        }
        setCancelable(true)
        setDialogStyle(DialogStyle().apply {
            backgroundRes = R.drawable.hh_bg_intercept_dialog
            padding = 0
            topMargin = R.dimen._17_5_dp.dimensionPixelSize
        })
    }

    companion object {

        /**
         * Creates the dialog, sets the list as its only column and shows it under the tag
         * orderRankDialog.
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            data: List<OrderSelectorSortType>,
            selectedListener: SelectedListener
        ): OrderSortTypeDialog{
            return  OrderSortTypeDialog(selectedListener).apply {
                setData(data)
                show(fragmentManager, "orderRankDialog")
            }
        }
    }

    // 设置选择器容器的高度
    override fun initPickerView() {
        // 获取选择器所在的容器，并设置高度
        rootLayout.findViewById<View>(R.id.time_picker)?.let { timePicker ->
            if (timePicker is ViewGroup) {
                // The container is resized only if it is a ViewGroup, and always before
                // super.initPickerView() runs.
                val layoutParams = timePicker.layoutParams
                // 设为 167.5dp
                layoutParams.height = R.dimen._167_5_dp.dimensionPixelSize
                timePicker.layoutParams = layoutParams
            }
        }
        super.initPickerView()
    }

    /**
     * Passes the item and index of the first column; the !! operators throw if either array is
     * null.
     */
    override fun onPickerConfirmed(columnData: List<OrderSelectorSortType>?, columnIndex: IntArray?) {
        selectedListener?.onSelected(
            columnData!![0],
            columnIndex!![0]
        )
    }

    override fun dismiss() {
        // Returns early when the fragment is not attached or is hidden; runCatching swallows any
        // exception from the parent dismiss.
        if (!isAdded || isHidden) {
            return;
        }
        runCatching { super.dismiss() }
    }

    fun setData(data: List<OrderSelectorSortType>) {
        setDataProviders(arrayOf(FixedDataProvider(data)));
    }

    fun setSelectedListener(selectedListener: SelectedListener? = null) {
        this.selectedListener = selectedListener
    }

    /**
     * Callback for receiving the chosen sort type.
     */
    interface SelectedListener {
        /**
         * it happens when a sort type is confirmed
         */
        fun onSelected(item : OrderSelectorSortType, index: Int): Any
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.confirmBtn -> {
                dismiss()
                confirmSelection()
            }
            R.id.cancelBtn -> {
                // Example: opened at index 2, scrolled to 4, then cancelled; tempSelectIndex
                // becomes 2, so the next onViewCreated restores 2.
                tempSelectIndex = initialSelectIndex
                dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Outside taps do not close the dialog; the buttons close it through onClick.
        dialog?.setCanceledOnTouchOutside(false)
        if (tempSelectIndex != null) {
            initialSelectIndex = tempSelectIndex
            // Posted so the selection runs after the current view setup, then the pending index is
            // cleared.
            tempSelectIndex?.let { index ->
                view.post {
                    setSelection(index)
                    tempSelectIndex = null
                }
            }
        } else {
            // With nothing pending, the picker's current first-column position becomes the point
            // that cancel restores.
            initialSelectIndex = getSelectedIndexes().get(0)
        }
    }

    fun setSelection(index: Int) {
        // If the dialog is not showing, the index is stored and applied by onViewCreated on the
        // next display.
        if (isVisible && !isRemoving) {
            pickerViews?.forEach {
                it.selectIndex(index)
            }
        } else {
            tempSelectIndex = index
        }
    }
}
