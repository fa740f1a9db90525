/*
 * Shows the user's saved home and company addresses plus a backup-server switch, and turns taps on
 * them into presenter calls. initView inflates the layout, wires both address rows and the switch,
 * creates the presenter and registers a store listener; it must run before anything else does
 * useful work. The presenter reports back through the View callbacks, which rebind a row or drive
 * the host activity. PoiListener feeds address-store changes into the same update methods, and
 * onDestroy unregisters it.
 */
package com.sdk.address.commute.container

import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.didi.sdk.view.dialog.CommonDialog
import com.sdk.address.R
import com.sdk.address.address.widget.CommonAddressBackupServerLayout
import com.sdk.address.commute.presenter.BaseCommonAddressPresenter
import com.sdk.address.commute.presenter.CommonAddressPresenter
import com.sdk.address.commute.view.HomeCompanyItemView
import com.sdk.address.util.AddressLog
import com.sdk.address.util.PoiConverter as CommonAddressUtils
import com.sdk.poibase.AddressParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.common.RpcCommonPoi
import host.HostContainer
import menudialog.MenuDialog
import java.lang.ref.WeakReference
import poistore.PoiChangeListener
import poistore.PoiManager

/**
 * Acts as the presenter's View and as the row listener for both address rows, so every row tap and
 * presenter update passes through this class.
 */
class CommonAddressContainer(hostActivity: HostContainer.HostActivity) :
        BaseCommonAddressContainer(hostActivity),
        BaseCommonAddressPresenter.View,
        HomeCompanyItemView.Listener {
    /**
     * Stays null until initView runs; every use goes through ?., so calls made before then do
     * nothing.
     */
    private var presenter: BaseCommonAddressPresenter.Presenter? = null
    private var homeItemView: HomeCompanyItemView? = null
    private var companyItemView: HomeCompanyItemView? = null
    private var backupServerLayout: CommonAddressBackupServerLayout? = null
    /**
     * Kept as a field so that onDestroy can remove the same instance that initView added.
     */
    private var poiListener:CommonAddressContainer.PoiListener? = null

    override fun initView(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
        super.initView(inflate, parent, addressParam)
        val rootView = inflate.inflate(R.layout.commute_container_common_address, parent)
        // Item type 3 is the home entry, 4 the company entry
        homeItemView = rootView.findViewById(R.id.home_company_item_home_view)
        homeItemView?.setup(3, this)
        companyItemView = rootView.findViewById(R.id.home_company_item_company_view)
        companyItemView?.setup(4, this)
        backupServerLayout = rootView.findViewById(R.id.home_company_item_backup_server_view)
        backupServerLayout?.setOnSwitchClickListener {
            // Reads the switch state at click time; if the layout reference is gone, the lambda
            // returns and nothing happens.
            onClickBackupSwitch(backupServerLayout?.backupServerSwitch ?: return@setOnSwitchClickListener)
        }
        presenter = CommonAddressPresenter(this, parent.context, addressParam)
        poiListener = PoiListener(this)
        // The listener holds this container only weakly, so the store's reference does not keep
        // the screen alive.
        PoiManager.getInstance(parent.context.applicationContext).poiStore.addListener(poiListener)
    }

    override fun onBackPressed(): Boolean {
        presenter?.onBackPressed()
        // Always reports the back press as handled; closing the page is left to the presenter,
        // which calls finishPage.
        return true;
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener registered in initView, then drops the field so it no longer
        // references the listener.
        PoiManager.getInstance(hostActivity.activity.applicationContext).poiStore.removeListener(poiListener)
        poiListener = null;
    }

    override fun updateCompanyView(companyPoi: RpcCommonPoi?) {
        AddressLog.d(TAG, "updateCompanyView() displayName== " + companyPoi?.displayName)
        companyItemView?.bindPoi(companyPoi)
    }

    override fun updateHomeView(homePoi: RpcCommonPoi?){
        AddressLog.d(TAG, "updateHomeView() displayName== " + homePoi?.displayName)
        homeItemView?.bindPoi(homePoi)
    }

    override fun updateBackupServerSwitch(switch: Boolean) {
        AddressLog.d(TAG, "updateBackupServerSwitch() switch== $switch")
        backupServerLayout?.backupServerSwitch = switch
    }

    override fun showLoading(cancelable: Boolean) {
        hostActivity.showLoading(cancelable)
    }

    override fun dismissLoading() {
        hostActivity.dismissLoading()
    }

    /**
     * Passes this container along with the outcome, so the host knows which container reported the
     * switch change.
     */
    override fun onServerSwitchChanged(success: Boolean) {
        hostActivity.onSwitchChanged(this, success)
    }

    override fun finishPage() {
        hostActivity.finishActivity()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The base class handles the result first; the presenter then sees the same request and
        // result codes.
        presenter?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClickMenu(itemType: Int) {
        AddressLog.d(TAG, "onClickMenu() itemType== $itemType")
        // Only item type 3 picks the home strings; any other value falls through to the company
        // strings.
        val reviseTitleResId = if (itemType == 3) R.string.revise_home_address else R.string.revise_company_address
        val removeTitleResId = if (itemType == 3) R.string.delete_home_address else R.string.delete_company_address
        val dialog = MenuDialog.Builder()
                        .setFirstItem(reviseTitleResId)
                        .setSecondItem(removeTitleResId)
                        .setListener(object :MenuDialog.Listener{
                            override fun onFirstItemClick(dialog: DialogFragment) {
                                // "Revise" reuses the set flow with true and a modify-success
                                // message, while onClickToSet passes false and a set-success
                                // message.
                                presenter?.setAddress(hostActivity.activity, itemType, true, R.string.poi_one_address_modify_success)
                                dialog.dismiss()
                            }

                            override fun onSecondItemClick(dialog: DialogFragment) {
                                // "Delete" passes only the item type, so the presenter decides
                                // which stored address to remove.
                                presenter?.removeAddress(itemType)
                                dialog.dismiss()
                            }

                        }).build()
        dialog.show(hostActivity.supportFragmentManager, "revise_home_company_tag")
    }

    override fun onClickToSet(itemType: Int) {
        AddressLog.d(TAG, "onClickToSet() itemType== $itemType")
        presenter?.setAddress(hostActivity.activity, itemType, false, R.string.poi_one_address_set_success)
    }

    private fun onClickBackupSwitch(switch: Boolean) {
        AddressLog.d(TAG, "onClickBackupSwitch() switch== $switch")
        // The argument is the switch's current state, and the presenter receives the opposite. For
        // example, true opens a confirmation whose OK calls switchBackupServer(false), while false
        // calls switchBackupServer(true) at once.
        if (switch){
            showConfirmDialog()
        } else {
            presenter?.switchBackupServer(true)
        }
    }

    private fun showConfirmDialog() {
        AddressLog.d(TAG, "showConfirmDialog()")
        // If the switch layout is gone there is no context to build from, so no dialog is shown.
        val context = backupServerLayout?.context?.applicationContext ?: return
        CommonDialog.Builder(context)
                .setTitle(context.getString(R.string.sync_dialog_title_msg))
                .setMessage(context.getString(R.string.sync_dialog_content_msg))
                .setNegativeButton(context.getString(R.string.sync_dialog_cancel_msg), { dialog, _ ->
                    dialog.dismiss()
                })
                .setPositiveButton(R.string.sync_dialog_ok_msg, { dialog, _ ->
                    dialog.dismiss()
                    // Only the OK button changes the server; because the dialog is not cancelable,
                    // the user must pick cancel or OK.
                    presenter?.switchBackupServer(false)
                })
                .setCancelable(false)
                .build()
                .show(hostActivity.supportFragmentManager, "sync_dialog_close_tag")
    }

    // Holds the container weakly so the registered listener does not keep it alive
    class PoiListener(container: CommonAddressContainer): PoiChangeListener {

        /**
         * Every callback goes through get(), so each becomes a no-op once the container has been
         * collected.
         */
        private val weakReference = WeakReference(container)

        override fun onAllCleared() {
            weakReference.get()?.updateHomeView(null)
            weakReference.get()?.updateCompanyView(null)
        }

        override fun onHomeCleared() {
            weakReference.get()?.updateHomeView(null)
        }

        override fun onHomeChanged(homePoi: RpcPoi?) {
            // The store sends RpcPoi, and the rows bind RpcCommonPoi, so each value is converted
            // first.
            weakReference.get()?.updateHomeView(CommonAddressUtils.toCommonPoi(homePoi))
        }

        override fun onCompanyCleared() {
            weakReference.get()?.updateCompanyView(null)
        }

        override fun onPoisChanged(homePoi: RpcPoi?, companyPoi: RpcPoi?) {
            // Both rows are rebound from one event, each converted on its own.
            weakReference.get()?.updateHomeView(CommonAddressUtils.toCommonPoi(homePoi))
            weakReference.get()?.updateCompanyView(CommonAddressUtils.toCommonPoi(companyPoi))
        }

        override fun onCompanyChanged(companyPoi: RpcPoi?) {
            weakReference.get()?.updateCompanyView(CommonAddressUtils.toCommonPoi(companyPoi))
        }

    }

    companion object{
        /**
         * Used as the log tag for every AddressLog call in this class.
         */
        private const val TAG: String = "CommonAddressContainer"
    }
}
