/*
 * Shows a list of RpcPoi addresses in a RecyclerView, one row per list entry. update swaps in the
 * list and all row-wide settings, then redraws every row. Each bind passes those settings, the
 * item and its position to an AddressViewHolder. It also attaches a callback, so a row can ask the
 * adapter to drop its own item through removeAddress.
 */
package com.sdk.address.address.bottom

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sdk.address.R
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug

class AddressAdapter : RecyclerView.Adapter<AddressViewHolder>() {
    private var isRec = true

    private var trackParameterForChild: RpcRecSug.Track? = null
    private var addresses = ArrayList<RpcPoi>()
    private var param: PoiSelectParam<*, *>? = null
    private var onItemActionListener: OnItemActionListener? = null
    private var isHidePoiTag = false
    private var reportWrongEnable = false
    private var deleteEnable = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.poi_one_address_poi_select_address_item, parent, false)
        return AddressViewHolder(view)
    }

    override fun getItemCount(): Int {
        return addresses.size
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.setReportWrongEnable(reportWrongEnable)
        holder.setDeleteEnable(deleteEnable)
        // Position goes to the holder along with the shared track, so clicks can report where in
        // the list the item sits.
        holder.bind(addresses[position], param, isRec, trackParameterForChild, position)
        holder.setListener(onItemActionListener)
        holder.setHidePoiTag(isHidePoiTag)
        // A fresh callback is set on every bind, so a recycled holder always removes from this
        // adapter's current list.
        holder.setCallback(object : AddressItemCallback {
            override fun onRemove(remove: RpcPoi?) {
                removeAddress(remove)
            }
        })
    }

    /**
     * Null or absent addresses are ignored; e.g. removing B from [A, B, C] finds index 1, leaves
     * [A, C] and animates only row 1.
     */
    fun removeAddress(address: RpcPoi?) {
        if (address == null) return
        val index = addresses.indexOf(address)
        if (index != -1) {
            addresses.remove(address)
            notifyItemRemoved(index)
        }
    }

    fun update(
        isRec: Boolean,
        addresses: ArrayList<RpcPoi>,
        track: RpcRecSug.Track?,
        param: PoiSelectParam<*, *>?,
        isHidePoiTag: Boolean,
        deleteEnable: Boolean,
        reportWrongEnable: Boolean,
        onItemActionListener: OnItemActionListener?,
    ) {
        this.isRec = isRec
        // The caller's list is kept by reference, not copied, so later removals also shrink that
        // caller-owned list.
        this.addresses = addresses
        this.trackParameterForChild = track
        this.param = param
        this.isHidePoiTag = isHidePoiTag
        this.deleteEnable = deleteEnable
        this.reportWrongEnable = reportWrongEnable
        this.onItemActionListener = onItemActionListener
        // A full refresh is used because the flags and track apply to every row, not just changed
        // items.
        notifyDataSetChanged()
    }
}
