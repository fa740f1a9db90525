/*
 * Maps order tab types to factories that fetch each tab's view model from a ViewModelProvider
 * scoped to the caller's owner; createViewModel returns null for an unmapped tab.
 */
package com.didi.sdk.business.core.orderselector.view

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListViewModel

class OrderSelectorViewModelFactory {

    private val factories by lazy {
        mapOf(
            OrderTabType.HH_SELECTOR to object : Factory {
                override fun create(owner: ViewModelStoreOwner): InstantOrderListViewModel {
                    // The provider returns the instance already in the owner's store for this
                    // class, creating it only on first request, so repeated calls with one owner
                    // share a view model.
                    return ViewModelProvider(owner)[InstantOrderListViewModel::class.java]
                }
            }
        )
    }

    fun createViewModel(tabType: OrderTabType, owner: ViewModelStoreOwner): InstantOrderListViewModel? {
        return factories[tabType]?.create(owner)
    }

    interface Factory {
        fun create(owner: ViewModelStoreOwner): OrderSelectorActivity.TabViewModel?
    }
}
