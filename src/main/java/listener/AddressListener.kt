/*
 * Callback that reports either a selected RpcPoi address or its clearing.
 */
package listener

import com.sdk.poibase.model.RpcPoi

interface AddressListener {
    fun onClear()
    fun onAddress(address: RpcPoi)
}
