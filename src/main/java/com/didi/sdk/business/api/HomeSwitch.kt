/*
 * Reads the toggle afresh on every isEnabled call instead of caching it, through one shared
 * instance.
 */
package com.didi.sdk.business.api

import iw.ApolloToggles

/** Whether the home page shows its new card style (toggle "hh_home_new_style"). */
class HomeSwitch private constructor() {

    fun isEnabled(): Boolean = ApolloToggles.isSwitchOn("hh_home_new_style")

    companion object {
        private val INSTANCE = HomeSwitch()

        @JvmStatic
        fun instance() = INSTANCE
    }
}
