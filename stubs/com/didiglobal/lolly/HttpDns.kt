// Stand-in for the maker's HTTP-DNS library: answers a host from the HTTP-DNS records when it has
// them; otherwise it asks for the host in the background and answers from the system resolver.
package com.didiglobal.lolly

import okhttp3.Dns
import java.net.InetAddress

class HttpDns private constructor() {
    fun lookup(host: String): List<InetAddress> {
        val manager = HttpDnsManager.getInstance()
        val param = manager.config?.dnsParam
        if (param == null || !param.allow || host in param.blackHosts) {
            return Dns.SYSTEM.lookup(host)
        }
        manager.cached(host)?.let { ips -> return ips.map { InetAddress.getByName(it) } }
        manager.query(listOf(host))
        return Dns.SYSTEM.lookup(host)
    }

    companion object {
        private val instance = HttpDns()

        @JvmStatic
        fun getInstance() = instance
    }
}
