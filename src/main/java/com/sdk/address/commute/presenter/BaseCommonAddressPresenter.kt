/*
 * Pairs the screen's View with its Presenter. The presenter sends server results to the view
 * through the update and loading calls, and the view forwards user actions and activity results to
 * the presenter.
 */
package com.sdk.address.commute.presenter

import android.app.Activity
import android.content.Intent
import com.sdk.poibase.model.common.RpcCommonPoi

/** The common-address screen's contract. */
interface BaseCommonAddressPresenter {

    interface View {
        fun updateCompanyView(companyPoi: RpcCommonPoi?)
        fun updateHomeView(homePoi: RpcCommonPoi?)
        fun updateBackupServerSwitch(switch: Boolean)
        fun showLoading(cancelable: Boolean)
        fun dismissLoading()
        /**
         * Called when a switch request ends, with true on success and false on failure. The
         * presenter calls updateBackupServerSwitch only on success.
         */
        fun onServerSwitchChanged(success: Boolean)
        fun finishPage()
    }

    interface Presenter {
        fun onBackPressed()
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
        fun removeAddress(type: Int)
        /**
         * messageRes is the text shown once the picked place is saved; 0 shows none.
         */
        fun setAddress(activity: Activity, type: Int, isModify: Boolean, messageRes: Int)
        fun switchBackupServer(switchOn: Boolean)
    }
}
