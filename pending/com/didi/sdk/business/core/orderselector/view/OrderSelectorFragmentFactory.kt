/*
 * Maps each order tab type to a factory that builds that tab's fragment, and createFragment
 * returns a new fragment per call, or null for an unmapped tab.
 */
package com.didi.sdk.business.core.orderselector.view

import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListFragment

class OrderSelectorFragmentFactory {

    /**
     * Built on first lookup; only HH_SELECTOR is mapped.
     */
    private val factories by lazy {
        mapOf(
            OrderTabType.HH_SELECTOR to object : Factory {
                override fun create() = InstantOrderListFragment()
            }
        )
    }

    fun createFragment(tabType: OrderTabType): InstantOrderListFragment? {
        return factories[tabType]?.create()
    }

    interface Factory {
        fun create(): Fragment
    }
}
