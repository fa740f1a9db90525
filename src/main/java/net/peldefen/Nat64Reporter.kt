/*
 * Builds a fresh MappingResult from a link's properties and publishes a snapshot of it as
 * AddressMapper.result. The finally block publishes it even after an early exit or a thrown error,
 * so a non-IPv6-only link or a missing IPv4 address still replaces the previous state.
 */
package net.peldefen

import android.net.LinkProperties
import com.didiglobal.teemo.ipstack.Nat64PrefixUtil

internal object Nat64Reporter {
    fun report(linkProperties: LinkProperties?) {
        val resultCollector = MappingResult()
        try {
            if (ApolloSwitches.isIpv6OnlyEnabled()) {
                resultCollector.setIpv6Only(Ipv6OnlyFilter.accept(linkProperties))
                if (!resultCollector.isIpv6Only()) {
                    return
                }
            }
            if (ApolloSwitches.isIpv4Enabled()) {
                resultCollector.setIpv4Addresses(Ipv4Extractor.extract(linkProperties))
                if (!resultCollector.hasIpv4Addresses()) {
                    return
                }
            }
            val nat64PrefixUtil = Nat64PrefixUtil()
            resultCollector.setNat64Enabled(nat64PrefixUtil.hasNat64Prefix(linkProperties))
            // The prefix check runs even when this switch is off, so the prefix and message are
            // still recorded while NAT64 is forced to false.
            if (!ApolloSwitches.isNat64PrefixEnabled()) {
                resultCollector.setNat64Enabled(false)
            }
            resultCollector.setPrefix(nat64PrefixUtil.prefix())
            resultCollector.setMessage(nat64PrefixUtil.message())
        } catch (e: Throwable) {
            resultCollector.setMessage(e.message ?: "")
        } finally {
            AddressMapper.result = resultCollector.snapshot()
        }

    }

}
