/*
 * Reads the NAT64 switches from the named toggle on every call, so changes show up at once. Until
 * setApolloName runs, every switch reads false.
 */
package net.peldefen

import com.didichuxing.apollo.sdk.Apollo

/**
 * NAT64 mapping's switches, read from the toggle named by [setApolloName]: the toggle turns the
 * mapping on, and its params "ipv6_only", "ipv4" and "nat64_prefix" (1 on, 0 off; on when absent)
 * turn each check on.
 */
internal object ApolloSwitches {
    @Volatile
    private var apolloName: String? = null

    fun setApolloName(name: String) {
        apolloName = name
    }

    fun isEnabled(): Boolean = apolloName?.let { Apollo.getToggle(it).allow() } ?: false

    fun isIpv6OnlyEnabled() = param("ipv6_only")

    fun isIpv4Enabled() = param("ipv4")

    fun isNat64PrefixEnabled() = param("nat64_prefix")

    /**
     * A param counts as on only when it equals 1. The default of 1 makes an absent param on.
     */
    private fun param(key: String): Boolean =
        apolloName?.let { Apollo.getToggle(it).experiment.getParam(key, 1) == 1 } ?: false
}
