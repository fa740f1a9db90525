/*
 * Resolves host names through an HTTP DNS service and reports the records asynchronously.
 * resolveHosts posts the hosts as one form field to the URL of the started HttpDnsManager and
 * sends the request with that manager's OkHttp client. It parses the JSON reply with Gson into a
 * DnsResponse. The callback receives the usable records, or an empty list whenever a step fails.
 */
package k50

import com.didiglobal.lolly.HttpDnsManager
import com.didiglobal.lolly.data.DnsRecord
import com.didiglobal.lolly.data.DnsResponse
import java.io.IOException
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

object HttpSender {
    const val tag = "HttpSender"

    @JvmStatic
    fun resolveHosts(hostList: Set<String>, dnsCallback: (List<DnsRecord>) -> Unit) {
        // An empty set skips the network and answers at once with an empty list, on the caller's
        // thread.
        if (hostList.isEmpty()) {
            dnsCallback.invoke(mutableListOf())
            return
        }
        // The !! throws if started() returns null, so HttpDnsManager must be started before this
        // is called; the same manager supplies the URL, the uid and the client below.
        val httpsDns = HttpDnsManager.started()!!
        val urlBuilder = StringBuilder().append(httpsDns.url())
            .append("?v=1.0.0")
            .append("&ipv6=1")
            .append("&uid=")
            .append(HttpDnsManager.started()!!.uid().takeIf {
                it.isNotEmpty()
            })

        // Hosts are sent as a single space-separated form field
        val hostBuilder = StringBuilder()
        // Hosts are joined in the set's iteration order, e.g. {a.com, b.com} gives "a.com b.com".
        hostList.forEachIndexed { index, aHost ->
            if (index != 0) {
                hostBuilder.append(" ")
            }
            hostBuilder.append(aHost)
        }

        val requestBody = FormBody.Builder()
            .add("hosts", hostBuilder.toString())
            .build()

        // FORCE_NETWORK stops OkHttp from answering from its cache, so each lookup reaches the
        // server.
        val request = Request.Builder()
            .url(urlBuilder.toString())
            .post(requestBody)
            .cacheControl(CacheControl.FORCE_NETWORK)
            .build()
        val client = HttpDnsManager.started()!!.httpClient()
        // OkHttp delivers these callbacks on a background thread, and dnsCallback runs there too.
        client.newCall(request)
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    AppLogger.log(tag, "onFailure", e)
                    dnsCallback.invoke(mutableListOf())
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        if (response.code == 200) {
                            val body: ResponseBody? = response.body
                            val bodyString = body?.string()
                            val dnsResponse = JsonUtils.gson
                                .fromJson(bodyString, DnsResponse::class.java)
                            // Keeps only records with a non-empty host and a positive ttl.
                            val dnsRecordList = dnsResponse.list?.filter {
                                it.host.isNotEmpty() && it.ttl > 0
                            }
                            val errorCode = dnsResponse.errno
                            // Success needs errno 0 and at least one record left after filtering;
                            // anything else, including a non-200 code, falls through to the empty
                            // list below.
                            if (errorCode == 0 && dnsRecordList != null && dnsRecordList.isNotEmpty()) {
                                dnsRecordList.forEach {
                                    // Null ips become an empty list, so receivers can iterate
                                    // every record without null checks.
                                    if (it.ips.isNullOrEmpty()) {
                                        it.ips = mutableListOf()
                                    }
                                }
                                val list: List<DnsRecord> = dnsRecordList!!
                                dnsCallback.invoke(list)
                                return
                            }
                        }
                    } catch (e: Exception) {
                        // A null or malformed body ends up here as an exception, which is logged
                        // and not rethrown.
                        AppLogger.log(tag, "onResponse error", e)
                    }
                    dnsCallback.invoke(mutableListOf())
                }

            })
    }
}
