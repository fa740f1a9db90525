// Stand-in for the maker's HTTP-DNS library: asks the app's HTTP API for batches of hosts on its
// DNS thread, reads the answer {"errno":0,"list":[{"host":…,"ttl":seconds,"ips":[…]}]} and keeps
// each host's addresses for its TTL (at least the configured minimum), in memory.
package com.didiglobal.lolly

import android.content.Context
import com.didiglobal.lolly.config.LollyConfig
import com.didiglobal.lolly.data.DnsResponse
import com.google.gson.Gson
import okhttp3.OkHttpClient
import java.util.concurrent.ConcurrentHashMap

class HttpDnsManager private constructor() {
    fun interface HttpDnsCallback {
        fun onResponse(body: String)
    }

    private class Record(val ips: List<String>, val expireAt: Long)

    @Volatile
    var config: LollyConfig? = null
        private set
    private val records = ConcurrentHashMap<String, Record>()
    private val querying = ConcurrentHashMap.newKeySet<String>()
    private val client by lazy { OkHttpClient() }

    fun init(context: Context, lollyConfig: LollyConfig) {
        config = lollyConfig
        timeSinceInit = System.currentTimeMillis()
    }

    /** Resolves the configured hosts ahead of use. */
    fun start() {
        val param = config?.dnsParam ?: return
        if (param.allow) query(param.preHosts.filter { it !in param.blackHosts })
    }

    /** Asks for the hosts not already being asked for. */
    fun query(hosts: List<String>) {
        val api = config?.httpApi ?: return
        val asked = hosts.filter { querying.add(it) }
        if (asked.isEmpty()) return
        runInDnsThread {
            api.query(asked) { body ->
                try {
                    save(body)
                } finally {
                    querying.removeAll(asked.toSet())
                }
            }
        }
    }

    private fun save(body: String) {
        if (body.isEmpty()) return
        val answer = Gson().fromJson(body, DnsResponse::class.java) ?: return
        if (answer.errno != 0) {
            config?.traceApi?.trackEvent("id_http_dns_resp_errno", "label_http_dns_errno", mapOf("errno" to answer.errno))
            return
        }
        val minTtl = (config?.dnsParam?.minTTL ?: 0).toLong()
        val now = System.currentTimeMillis()
        answer.list.orEmpty().forEach { record ->
            val ips = record.ips
            if (record.host.isNotEmpty() && !ips.isNullOrEmpty()) {
                records[record.host] = Record(ips, now + maxOf(record.ttl, minTtl) * 1000)
            }
        }
    }

    /** The HTTP-DNS service's URL. */
    fun url(): String = config?.url ?: ""

    /** The account the service is asked for. */
    fun uid(): String = config?.uid ?: ""

    /** The client that queries go out on. */
    fun httpClient(): OkHttpClient = client

    /** The host's addresses while its record holds, else null. */
    fun cached(host: String): List<String>? =
        records[host]?.takeIf { it.expireAt > System.currentTimeMillis() }?.ips

    companion object {
        private val instance = HttpDnsManager()

        @JvmStatic
        fun getInstance() = instance

        /** The started library; null before init. */
        @JvmStatic
        fun started(): HttpDnsManager? = instance.takeIf { it.config != null }

        @Volatile
        var timeSinceInit = 0L

        @Volatile
        var threadError = false
            private set

        fun markThreadError(error: Boolean) {
            threadError = error
        }
    }
}
