// Stand-in for the maker's IP-stack library: finds a network's NAT64 prefix the RFC 7050 way, by
// resolving "ipv4only.arpa" on that network and taking the 96 bits in front of its well-known
// IPv4 address (192.0.0.170 or .171).
package com.didiglobal.teemo.ipstack

import android.net.LinkProperties
import java.net.Inet6Address
import java.net.InetAddress

class Nat64PrefixUtil {
    private var prefix = ""
    private var message = ""

    fun hasNat64Prefix(linkProperties: LinkProperties?): Boolean {
        if (linkProperties == null) {
            message = "no link"
            return false
        }
        return try {
            val address = InetAddress.getAllByName("ipv4only.arpa").filterIsInstance<Inet6Address>()
                .firstOrNull { isWellKnown(it.address) }
            if (address == null) {
                message = "no nat64 answer"
                false
            } else {
                prefix = toPrefix(address.address)
                message = "prefix $prefix"
                true
            }
        } catch (e: Exception) {
            message = "lookup failed: ${e.message}"
            false
        }
    }

    fun prefix() = prefix

    fun message() = message

    private fun isWellKnown(bytes: ByteArray) = bytes[12] == 192.toByte() && bytes[13] == 0.toByte() &&
        bytes[14] == 0.toByte() && (bytes[15] == 170.toByte() || bytes[15] == 171.toByte())

    /** The first 96 bits as six groups and a trailing ":", ready for the IPv4 part. */
    private fun toPrefix(bytes: ByteArray) = (0 until 12 step 2).joinToString(":", postfix = ":") {
        Integer.toHexString(((bytes[it].toInt() and 0xff) shl 8) or (bytes[it + 1].toInt() and 0xff))
    }
}
