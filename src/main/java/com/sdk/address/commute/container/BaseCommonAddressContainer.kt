/*
 * Base for pages hosted in a HostContainer.HostActivity. Its hooks do nothing by default.
 * addressParam stays null until initView runs, so a subclass that overrides initView keeps the
 * param only by calling super.
 */
package com.sdk.address.commute.container

import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sdk.poibase.AddressParam
import host.HostContainer

/** A page shown in a [HostContainer.HostActivity]. */
open class BaseCommonAddressContainer(val hostActivity: HostContainer.HostActivity) {

    protected var addressParam: AddressParam<*, *>? = null

    open fun initView(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
        this.addressParam = addressParam
    }

    /** True when the page handled the back press. */
    open fun onBackPressed(): Boolean = false

    /**
     * The host forwards these hooks; each is empty here, so a page overrides only the ones it
     * needs.
     */
    open fun onDestroy() {}

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
