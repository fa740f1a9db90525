/*
 * Holds one NAT64 detection result. Setters fill it, the status helpers render the flags as yes or
 * no, and snapshot copies every field into a new result, so later setter calls on this one don't
 * change the copy.
 */
package net.peldefen

/** What NAT64 detection found on the current network. */
internal class MappingResult {
    private var ipv6Only = false
    /**
     * Only its emptiness can be read from outside, through hasIpv4Addresses.
     */
    private var ipv4Addresses: List<String> = emptyList()
    private var nat64Enabled = false
    private var prefix = ""
    private var message = ""

    fun setIpv6Only(value: Boolean) {
        ipv6Only = value
    }

    fun isIpv6Only() = ipv6Only

    fun setIpv4Addresses(addresses: List<String>) {
        ipv4Addresses = addresses
    }

    fun hasIpv4Addresses() = ipv4Addresses.isNotEmpty()

    fun setNat64Enabled(value: Boolean) {
        nat64Enabled = value
    }

    fun isNat64Available() = nat64Enabled

    /** The NAT64 prefix, such as "64:ff9b::", that an IPv4 address is appended to. */
    fun setPrefix(value: String) {
        prefix = value
    }

    fun prefix() = prefix

    fun setMessage(value: String) {
        message = value
    }

    fun message() = message

    fun ipv6Status() = if (ipv6Only) "yes" else "no"

    fun nat64Status() = if (nat64Enabled) "yes" else "no"

    /**
     * The list reference is shared, not copied, but setIpv4Addresses replaces the reference, so a
     * replacement on either result doesn't reach the other.
     */
    fun snapshot() = MappingResult().also {
        it.ipv6Only = ipv6Only
        it.ipv4Addresses = ipv4Addresses
        it.nat64Enabled = nat64Enabled
        it.prefix = prefix
        it.message = message
    }

    companion object {
        fun empty() = MappingResult()
    }
}
