/*
 * Holder class whose only member is the confirm card's item click contract.
 */
package com.sdk.address.address.confirm.search.card

import com.sdk.poibase.model.RpcPoi

class SearchConfirmCallbacks {
    /** Hears a place picked in the confirm card. */
    interface ItemClickListener {
        fun onItemClick(rpcPoi: RpcPoi?)
    }
}
