/*
 * A vertical card inflated from its own layout. bindConfirmAddress puts a place's name and address
 * on it and reports a state change to the state listener, and a tap on the name hands the bound
 * place to the item click listener. Both listeners are read only when needed, so they may be set
 * at any time.
 */
package com.sdk.address.address.confirm.search.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.map.common.base.model.CommonAddressResult
import com.sdk.address.R
import com.sdk.poibase.model.RpcPoi

/** The card that confirms a destination: its name and address and the confirm button. */
class SearchConfirmBottomGuideLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Hears the card slide and change state. */
    interface BottomCardStateChangeListener {
        fun onOffset(slideOffset: Float)
        fun onStateChanged(oldState: Int, newState: Int, cardHeight: Int)
    }

    private val name: TextView
    private val address: TextView
    private val confirm: TextView
    private var stateListener: BottomCardStateChangeListener? = null
    private var itemClickListener: SearchConfirmCallbacks.ItemClickListener? = null
    /**
     * Starts hidden; bindConfirmAddress only ever sets STATE_SHOWN or STATE_DRAGGED.
     */
    private var state = STATE_HIDDEN

    /** The place the card confirms. */
    var confirmAddress: RpcPoi? = null
        private set

    /** The card's height when it shows one place. */
    val guideBestViewCardHeight: Int get() = height

    init {
        orientation = VERTICAL
        // Inflated before the lookups below, which find their views inside the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.search_confirm_guide_card, this)
        name = findViewById(R.id.confirm_guide_name)
        address = findViewById(R.id.confirm_guide_address)
        confirm = findViewById(R.id.confirm_guide_destination)
        // Passes whatever place is bound at tap time, or null before any bind.
        name.setOnClickListener { itemClickListener?.onItemClick(confirmAddress) }
    }

    fun setBottomCardStateChangeListener(listener: BottomCardStateChangeListener?) {
        stateListener = listener
    }

    fun setItemClickListener(listener: SearchConfirmCallbacks.ItemClickListener?) {
        itemClickListener = listener
    }

    /** Shows the place the pin stands on; [isDrag] when the driver dragged the map to it. */
    fun bindConfirmAddress(result: CommonAddressResult?, isDrag: Boolean) {
        // A null result clears both texts and the bound place.
        confirmAddress = result?.address
        name.text = confirmAddress?.base_info?.displayname
        address.text = confirmAddress?.base_info?.address
        val old = state
        state = if (isDrag) STATE_DRAGGED else STATE_SHOWN
        // Reports the current laid-out height, which is 0 before the card's first layout. For
        // example, a first bind without drag reports 0 to 1, and a later dragged bind reports 1 to
        // 2.
        stateListener?.onStateChanged(old, state, height)
    }

    fun setConfirmButtonClickableAndEnable(enable: Boolean) {
        confirm.isClickable = enable
        confirm.isEnabled = enable
    }

    companion object {
        const val STATE_HIDDEN = 0
        const val STATE_SHOWN = 1
        const val STATE_DRAGGED = 2
    }
}
