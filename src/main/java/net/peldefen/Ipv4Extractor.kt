/*
 * Collects the IPv4 text forms of a link's own addresses, then of its DNS servers. Addresses the
 * util returns no text for are dropped, and a null link gives an empty list.
 */
package net.peldefen

import android.net.LinkProperties
import com.peltelin.driver.util.SystemServiceUtil
import java.net.Inet4Address

/** The IPv4 addresses a link still reaches: its own addresses and its DNS servers. */
internal object Ipv4Extractor {
    fun extract(linkProperties: LinkProperties?): List<String> {
        if (linkProperties == null) return emptyList()
        return (linkProperties.linkAddresses.map { it.address } + linkProperties.dnsServers)
            .filterIsInstance<Inet4Address>()
            .mapNotNull { SystemServiceUtil.toHostAddress(it) }
    }
}
