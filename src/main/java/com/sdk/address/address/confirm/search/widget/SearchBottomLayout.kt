/*
 * A bottom panel that inflates its own layout around one guide/confirm card and relays that card's
 * slide offsets, state changes, item clicks and confirm-button taps to a single
 * DestinationLayoutListener. Each relay reads the listener field when the event fires, so the
 * listener can be set or swapped at any time, and events are dropped while it is null.
 * showConfirmCard makes the panel and card visible, binds the address and re-enables the confirm
 * button, while hideConfirmCard hides only the card.
 */
package com.sdk.address.address.confirm.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.map.common.base.model.CommonAddressResult
import com.sdk.address.R
import com.sdk.address.address.confirm.search.card.SearchConfirmBottomGuideLayout
import com.sdk.address.address.confirm.search.card.SearchConfirmCallbacks
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi

/**
 * layout of bottom content
 *
 */
class SearchBottomLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    interface DestinationLayoutListener {
        fun onOffset(offset: Float)
        fun onStateChanged(oldState: Int, newState: Int, cardHeight: Int)
        fun onConfirm(rpcPoi: RpcPoi?)
        fun onItemClick(rpcPoi: RpcPoi?)
    }

    private val guideConfirmCard: SearchConfirmBottomGuideLayout
    private var poiSelectParam: PoiSelectParam<*, *>? = null

    private var destinationListener: DestinationLayoutListener? = null

    init {
        // This must run before the findViewById below, because the card only exists among this
        // view's children after inflation.
        LayoutInflater.from(context).inflate(R.layout.search_bottom_layout, this)
        guideConfirmCard = findViewById(R.id.search_guide_confirm_layout)
        guideConfirmCard.setBottomCardStateChangeListener(object : SearchConfirmBottomGuideLayout.BottomCardStateChangeListener {
            override fun onOffset(slideOffset: Float) {
                destinationListener?.onOffset(slideOffset)
            }

            override fun onStateChanged(
                oldState: Int, newState: Int,
                cardHeight: Int
            ) {
                destinationListener?.onStateChanged(oldState, newState, cardHeight)
            }
        })
        // The confirm button is looked up inside the card rather than on this layout.
        guideConfirmCard.findViewById<View>(R.id.confirm_guide_destination)
            .setOnClickListener(View.OnClickListener { v: View -> onConfirmClick(v) })
        guideConfirmCard.setItemClickListener(object : SearchConfirmCallbacks.ItemClickListener {
            override fun onItemClick(rpcPoi: RpcPoi?) {
                destinationListener?.onItemClick(rpcPoi)
            }
        })
    }

    /**
     * The card's confirmAddress is read at tap time, so the listener gets whatever the card
     * currently holds, possibly null.
     */
    private fun onConfirmClick(view: View) {
        destinationListener?.onConfirm(
            guideConfirmCard.confirmAddress
        )
    }

    fun setPoiSelectParam(param: PoiSelectParam<*, *>?) {
        poiSelectParam = param
    }

    fun showConfirmCard(isDrag: Boolean, commonAddressResult: CommonAddressResult?) {
        visibility = View.VISIBLE
        guideConfirmCard.visibility = View.VISIBLE
        guideConfirmCard.bindConfirmAddress(commonAddressResult, isDrag)
        // Every show re-enables the button, so an earlier call with false does not carry over to a
        // newly bound address.
        setConfirmButtonClickableAndEnable(true)
    }

    fun hideConfirmCard() {
        // This layout keeps its own visibility, so the panel stays shown while the card is gone.
        guideConfirmCard.visibility = View.GONE
    }

    fun setOnDestinationBottomLayoutListener(listener: DestinationLayoutListener?) {
        destinationListener = listener
    }

    /**
     * Measured from layout bounds, so this is 0 before the card is laid out; for example, top 120
     * and bottom 480 give 360.
     */
    fun getConfirmCardHeight(): Int {
        return guideConfirmCard.bottom - guideConfirmCard.top
    }

    val guideBestViewCardHeight: Int
        get() = guideConfirmCard.guideBestViewCardHeight

    fun setConfirmButtonClickableAndEnable(clickableAndEnable: Boolean) {
        guideConfirmCard.setConfirmButtonClickableAndEnable(clickableAndEnable)
    }
}
