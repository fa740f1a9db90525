/*
 * Reads one named switch through ApolloToggles each time it is asked.
 */
package com.didi.sdk.business.core.home.util

import iw.ApolloToggles

/** Whether the home page tracks its marketing resources (toggle "hh_mkt_resource_track"). */
object SwitchConfig {
    fun isEnabled(): Boolean = ApolloToggles.isSwitchOn("hh_mkt_resource_track")
}
