/*
 * Callbacks a row raises for a tap, a wrong-location report or a delete; the adapter passes one
 * listener to every row.
 */
package com.sdk.address.address.bottom

import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug

interface OnItemActionListener {
    fun onItemClick(
        isRec: Boolean,
        address: RpcPoi,
        trackParameterForChild: RpcRecSug.Track?,
        position: Int,
        subIndex: Int
    )

    /**
     * The callback lets the handler remove the reported row afterwards through onRemove.
     */
    fun onReportWrong(address: RpcPoi, callback: AddressItemCallback?)

    fun onDelete(address: RpcPoi)
}
