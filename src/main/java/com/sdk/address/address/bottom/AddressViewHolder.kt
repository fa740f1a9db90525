/*
 * Binds one RpcPoi into a row and routes its clicks. A tap and a report go to the
 * OnItemActionListener, and a delete goes to the listener and then to the AddressItemCallback.
 * Both are read when a click happens, so setting them after bind still works. The tag's visibility
 * depends on bind having run first.
 */
package com.sdk.address.address.bottom

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sdk.address.R
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug

/** Hears a row ask to be removed. */
interface AddressItemCallback {
    fun onRemove(remove: RpcPoi?)
}

/** An address row: its name, address and tag; a tap picks it, report and delete act on it. */
class AddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val name: TextView = itemView.findViewById(R.id.poi_item_name)
    private val address: TextView = itemView.findViewById(R.id.poi_item_address)
    private val tag: TextView = itemView.findViewById(R.id.poi_item_tag)
    private val report: View = itemView.findViewById(R.id.poi_item_report)
    private val delete: View = itemView.findViewById(R.id.poi_item_delete)
    private var listener: OnItemActionListener? = null
    private var callback: AddressItemCallback? = null

    fun bind(poi: RpcPoi, param: PoiSelectParam<*, *>?, isRec: Boolean, track: RpcRecSug.Track?, position: Int) {
        name.text = poi.base_info?.displayname
        address.text = poi.base_info?.address
        // An empty or missing tag list leaves the tag text null.
        tag.text = poi.base_info?.poi_tag?.firstOrNull()?.name
        // The sub index passed from this row is always 0.
        itemView.setOnClickListener { listener?.onItemClick(isRec, poi, track, position, 0) }
        report.setOnClickListener { listener?.onReportWrong(poi, callback) }
        delete.setOnClickListener {
            listener?.onDelete(poi)
            // The listener hears the delete before the callback is asked to remove the row.
            callback?.onRemove(poi)
        }
    }

    fun setListener(listener: OnItemActionListener?) {
        this.listener = listener
    }

    fun setCallback(callback: AddressItemCallback?) {
        this.callback = callback
    }

    fun setHidePoiTag(hide: Boolean) {
        // Reads the text set by bind, so call it after bind. With no tag text the tag stays hidden
        // even when hide is false.
        tag.visibility = if (hide || tag.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setDeleteEnable(enable: Boolean) {
        delete.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun setReportWrongEnable(enable: Boolean) {
        report.visibility = if (enable) View.VISIBLE else View.GONE
    }
}
