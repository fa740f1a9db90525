/*
 * Decides whether a link is IPv6-only. It returns false for null or for any address that is not an
 * Inet6Address, skips addresses whose host text is null or empty, and returns true only if at
 * least one IPv6 address remains.
 */
package net.peldefen

import android.net.LinkProperties
import com.peltelin.driver.util.SystemServiceUtil
import java.net.Inet6Address

internal object Ipv6OnlyFilter : LinkPropertiesFilter {
    override fun accept(linkProperties: LinkProperties?): Boolean {
        if (linkProperties == null) {
            return false
        }
        val ips = linkProperties.linkAddresses.map { it.address }
        var hasIpv6 = false
        ips.forEach { ip ->
            val hostIp = SystemServiceUtil.toHostAddress(ip)
            // 过滤掉ipv6地址为空的，防止没拿到ipv6地址
            if (hostIp.isNullOrEmpty()) {
                return@forEach
            }
            if (ip is Inet6Address) {
                hasIpv6 = true
            } else {
                return false
            }
        }
        return hasIpv6
    }
}
