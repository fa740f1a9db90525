/*
 * Registers one default-network callback per process through the shared monitor and sends every
 * link-properties change to Nat64Reporter.report.
 */
package net.peldefen

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import java.util.concurrent.atomic.AtomicBoolean

/** Reports NAT64 detection each time the default network's link changes. */
internal class ConnectivityTracker private constructor() {
    private val started = AtomicBoolean(false)

    fun start(context: Context) {
        // compareAndSet lets only the first start register. Later or concurrent calls return at
        // once, even with another context.
        if (!started.compareAndSet(false, true)) return
        // If no ConnectivityManager comes back, nothing is registered, yet started stays true.
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
                Nat64Reporter.report(linkProperties)
            }
        })
    }

    companion object {
        val monitor = ConnectivityTracker()
    }
}
