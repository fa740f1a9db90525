/*
 * On construction it loads home and company and fills the store. After that, each tap leads to one
 * of three paths: deleteAddress; the place picker, then onActivityResult, then saveAddress; or
 * updateHomeCompanySwitch. setAddress must run before its matching onActivityResult, because it
 * sets the success message and passes the address type as the request code that onActivityResult
 * reads back. Address changes reach the screen only through the store, while switch results go to
 * the view directly.
 */
package com.sdk.address.commute.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.address.presenter.AddressPresenter
import com.didi.sdk.util.ToastHelper
import com.google.gson.Gson
import com.sdk.address.util.PoiConverter
import com.sdk.poibase.AddressParam
import com.sdk.poibase.model.HttpResultBase
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.common.RpcCommon
import he0.ParamConverter
import java.io.IOException
import poistore.PoiManager
import td0.ResultCallback

/**
 * Loads the driver's home and company, and sets, revises, removes them and switches the backup
 * server through [AddressPresenter]. A picked place comes back from the place picker as JSON
 * (extra [EXTRA_POI]); every change is put in the POI store, which refreshes the screen.
 */
class CommonAddressPresenter(
    private val view: BaseCommonAddressPresenter.View,
    private val context: Context,
    private val param: AddressParam<*, *>
) : BaseCommonAddressPresenter.Presenter {

    private val addresses = AddressPresenter(context, false)
    private val store = PoiManager.getInstance(context).poiStore
    /**
     * Resource id of the success toast for the pick in progress, where 0 shows none. setAddress
     * writes it, and the next successful save reads it.
     */
    private var pendingMessage = 0

    init {
        // The loading is cancelable while the first load runs.
        view.showLoading(true)
        addresses.loadHomeCompany(param, object : ResultCallback<RpcCommon> {
            override fun onSuccess(result: RpcCommon?) {
                view.dismissLoading()
                // A null result or a null list counts as empty, so home and company are both
                // looked up in an empty list and come out null.
                val list = result?.commonAddresses.orEmpty()
                // The first entry of type 3 becomes home and the first of type 4 becomes company;
                // any later entries of the same type are ignored.
                store.setPois(PoiConverter.toRpcPoi(list.firstOrNull { it.type == 3 }), PoiConverter.toRpcPoi(list.firstOrNull { it.type == 4 }))
                // A null result or a null flag reads as off.
                view.updateBackupServerSwitch(result?.homeCompanySwitch == true)
            }

            // On failure the store and the switch keep whatever they already had.
            override fun onFailure(e: IOException) = view.dismissLoading()
        })
    }

    /**
     * Builds a fresh select param for each call, with only addressType changed; for example,
     * typed(4) is used for company requests.
     */
    private fun typed(type: Int) = ParamConverter.toPoiSelectParam(param).apply { addressType = type }

    /**
     * Type 3 sets home; every other type, whether 4 or not, sets company.
     */
    private fun store(type: Int, poi: RpcPoi?) = if (type == 3) store.setHome(poi) else store.setCompany(poi)

    override fun onBackPressed() = view.finishPage()

    override fun removeAddress(type: Int) {
        addresses.deleteAddress(typed(type), null, object : ResultCallback<RpcCommon> {
            // Success clears that slot in the store, and failure shows the exception's message.
            override fun onSuccess(result: RpcCommon?) = store(type, null)
            override fun onFailure(e: IOException) = ToastHelper.showError(context, e.message)
        })
    }

    override fun setAddress(activity: Activity, type: Int, isModify: Boolean, messageRes: Int) {
        pendingMessage = messageRes
        // The type doubles as the request code, so the result can be matched to home or company.
        activity.startActivityForResult(Intent(ACTION_PICK_POI).putExtra("address_type", type), type)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val json = data?.getStringExtra(EXTRA_POI)
        // Drops canceled picks, results without the JSON extra, and request codes other than 3 and
        // 4, which this presenter never starts.
        if (resultCode != Activity.RESULT_OK || json == null || (requestCode != 3 && requestCode != 4)) return
        val poi = Gson().fromJson(json, RpcPoi::class.java)
        // Builds the same param that typed(requestCode) would give.
        val typedParam = ParamConverter.toPoiSelectParam(param).apply { addressType = requestCode }
        addresses.rpcService.saveAddress(typedParam, poi, object : wd0.ServiceCallback {
            override fun onSuccess(serviceResult: wd0.ServiceResult) {
                // The toast shows only when a message was set. The store is then updated, so the
                // screen refreshes with the saved place only after the server accepts it.
                if (pendingMessage != 0) ToastHelper.showSuccess(context, pendingMessage)
                store(requestCode, poi)
            }

            override fun onFailure(e: IOException) = ToastHelper.showError(context, e.message)
        })
    }

    override fun switchBackupServer(switchOn: Boolean) {
        // The loading is not cancelable while the switch request runs.
        view.showLoading(false)
        // The request carries the screen's own addressType, not 3 or 4.
        addresses.updateHomeCompanySwitch(typed(param.addressType), switchOn, object : ResultCallback<HttpResultBase> {
            override fun onSuccess(result: HttpResultBase?) {
                view.dismissLoading()
                // The view's switch moves only on success; on failure it stays where it was and
                // the view just hears false.
                view.updateBackupServerSwitch(switchOn)
                view.onServerSwitchChanged(true)
            }

            override fun onFailure(e: IOException) {
                view.dismissLoading()
                view.onServerSwitchChanged(false)
            }
        })
    }

    companion object {
        /**
         * ACTION_PICK_POI starts the place picker from setAddress, and EXTRA_POI is the result key
         * that holds the place as JSON.
         */
        const val ACTION_PICK_POI = "com.sdk.address.action.PICK_POI"
        const val EXTRA_POI = "poi"
    }
}
