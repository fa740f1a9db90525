/*
 * Rewrites IPv4 addresses into NAT64-style IPv6 addresses, using the prefix in the shared result
 * that Nat64Reporter publishes, and records per thread what was mapped. A caller runs
 * mapAddresses, which first clears the calling thread's records, and then calls getResult on the
 * same thread to read and clear them. init registers a one-shot Apollo cache listener that sets
 * the switch name and may start connectivity monitoring.
 */
package net.peldefen

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener
import com.peltelin.driver.util.SystemServiceUtil
import java.net.Inet6Address
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicBoolean

@RequiresApi(Build.VERSION_CODES.M)
internal object AddressMapper {
    private val inited = AtomicBoolean(false)

    /**
     * Other threads replace this reference wholesale, and volatile makes each new reference
     * visible to mapping threads.
     */
    @Volatile
    internal var result: MappingResult = MappingResult.empty()
    /**
     * These hold the host strings of mapped addresses and the result seen at the first mapping on
     * this thread, until getResult clears them.
     */
    private val localList = ThreadLocal<MutableList<String>>()
    private val localResult = ThreadLocal<MappingResult>()

    fun mapAddresses(ipAddresses: List<InetAddress>): List<InetAddress> {
        // Clearing first keeps leftovers from an earlier lookup on this thread out of the report.
        localList.remove()
        localResult.remove()
        val addressesV6: MutableList<InetAddress> = mutableListOf()
        ipAddresses.forEach { ipv4Address ->
            addressesV6.add(mapAddress(ipv4Address))
        }
        return addressesV6
    }

    private fun mapAddress(ipv4Address: InetAddress): InetAddress {
        if (!ApolloSwitches.isEnabled()) {
            return ipv4Address
        }
        if (ipv4Address is Inet6Address) {
            return ipv4Address
        }
        try {
            if (!result.isNat64Available() || result.prefix().isEmpty()) {
                return ipv4Address
            }
            val ipStr = SystemServiceUtil.toHostAddress(ipv4Address)
            val ipv6List = ipStr?.split(".")
            // Anything that does not split into exactly four dot-separated parts, including a null
            // host string, is returned unchanged.
            if (ipv6List?.size != 4) return ipv4Address
            val sb = StringBuilder()
            sb.append(result.prefix())
            ipv6List.indices.forEach { i ->
                val v6 = ipv6List[i].toInt().toString(16)
                if (v6.length == 1) {
                    sb.append("0")
                }
                sb.append(v6)
                if (i != ipv6List.size - 1 && i % 2 == 1) {
                    sb.append(":")
                }
            }
            val mappedV6Address = InetAddress.getByName(sb.toString())

            if (localList.get() == null) {
                localList.set(mutableListOf())
            }
            localList.get()!!.add(SystemServiceUtil.toHostAddress(mappedV6Address)!!)
            // Only the first result seen on this thread is kept, so getResult reports that state
            // even if result is replaced later.
            if (localResult.get() == null) {
                localResult.set(result)
            }
            return mappedV6Address;
        } catch (e: Throwable) {
            // The error text goes onto the shared result object itself, and the original address
            // is returned so the lookup still proceeds.
            result.setMessage("map error:${e.message}")
            if (localResult.get() == null) {
                localResult.set(result)
            }
            return ipv4Address
        }
    }

    internal fun reset() {
        result = MappingResult.empty()
    }

    fun getResult(): List<String> {
        if (!ApolloSwitches.isEnabled()) {
            // When the feature is off, three empty strings keep the list shape, and thread-local
            // state is left as is.
            return listOf("", "", "")
        }
        val result = localResult.get()
        val ipv6Status = result?.ipv6Status() ?: "no"
        val nat64Status = result?.nat64Status() ?: "no"
        val list = localList.get()?.toString() ?: "[]"
        // Once cleared, a second call on the same thread reports no, no and [].
        localList.remove()
        localResult.remove()
        return listOf(ipv6Status, nat64Status, list);
    }

    fun init(context: Context, apolloName: String) {
        // compareAndSet lets only the first caller register the listener.
        if (!inited.compareAndSet(false, true)) {
            return
        }
        Apollo.addCacheLoadedListener(object : OnCacheLoadedListener {
            override fun onCacheLoaded() {
                // Because the listener removes itself, the setup runs once after the cache loads.
                Apollo.removeCacheLoadedListener(this)
                ApolloSwitches.apply {
                    setApolloName(apolloName)
                }
                if (ApolloSwitches.isEnabled()) {
                    ConnectivityTracker.monitor.start(context)
                }
            }
        })
    }

}
