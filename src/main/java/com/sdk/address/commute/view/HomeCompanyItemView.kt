/*
 * A row for home or company. setup fixes its type, title and click listener, and bindPoi swaps the
 * address it shows. A click goes to the menu or to setting a place, depending on whether a place
 * is bound at that moment.
 */
package com.sdk.address.commute.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.sdk.address.R
import com.sdk.poibase.model.common.RpcCommonPoi

/** The home (type 3) or company (type 4) row: its address, or a prompt to set one. */
class HomeCompanyItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface Listener {
        fun onClickMenu(itemType: Int)
        fun onClickToSet(itemType: Int)
    }

    private val title: TextView
    private val address: TextView
    private var itemType = 0
    /**
     * Null means no place is set; this value chooses both the shown text and the click path.
     */
    private var poi: RpcCommonPoi? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.home_company_item_view, this)
        title = findViewById(R.id.home_company_item_title)
        address = findViewById(R.id.home_company_item_address)
    }

    fun setup(type: Int, listener: Listener) {
        itemType = type
        // Any type other than 3 gets the company title.
        title.setText(if (type == 3) R.string.poi_one_address_home else R.string.poi_one_address_company)
        setOnClickListener { if (poi != null) listener.onClickMenu(itemType) else listener.onClickToSet(itemType) }
        // The row starts empty and shows the prompt until bindPoi gets a place.
        bindPoi(null)
    }

    fun bindPoi(commonPoi: RpcCommonPoi?) {
        poi = commonPoi
        // A bound place with no display name also shows the prompt, yet a click on it still opens
        // the menu.
        address.text = commonPoi?.displayName ?: context.getString(R.string.poi_one_address_to_set)
    }
}
