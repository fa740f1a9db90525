/*
 * Shows the home list in a RecyclerView, taking each row's view type from its item type. Type 11
 * gets the banner holder and every other type the message holder. setItems replaces the whole list
 * and redraws all rows. A bind with a map payload goes to the holder's bindPayloads, and anything
 * else goes to a full bindData.
 */
package com.didi.sdk.business.core.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.api.HomeListData
import com.didi.sdk.business.core.home.component.viewholder.banner.HomeHorseRaceLampViewHolder
import qh.HomeNormalNewMsgViewHolder

/** The home list: message cards (types 3, 5, 6, 20) and the marketing banner (type 11). */
class HHHomeListAdapter : RecyclerView.Adapter<HHHomeListAdapter.ViewHolder>() {

    /**
     * The adapter keeps its own copy: setItems copies the list, so later changes to the caller's
     * list do not show until setItems runs again.
     */
    private val items = ArrayList<HomeListData.Item>()

    fun setItems(list: List<HomeListData.Item>) {
        items.clear()
        items.addAll(list)
        // Redraws every row, because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Every type other than 11, unknown ones included, gets a message card.
        return if (viewType == 11) HomeHorseRaceLampViewHolder.create(inflater, parent)
        else HomeNormalNewMsgViewHolder.createViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bindData(items[position], position)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is read; when it is missing or not a map, the row is fully
        // rebound, as in a bind without payloads.
        val payload = payloads.firstOrNull() as? MutableMap<String, Any?>
        if (payload != null) holder.bindPayloads(payload, position) else onBindViewHolder(holder, position)
    }

    /** A row of the home list. */
    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Fills the whole row from the item; it is called on every bind that has no usable
         * payload.
         */
        abstract fun bindData(itemData: HomeListData.Item, position: Int)

        /** A partial update; the keys are the holder's own. */
        open fun bindPayloads(payloads: MutableMap<String, Any?>, position: Int) {
        }
    }
}
