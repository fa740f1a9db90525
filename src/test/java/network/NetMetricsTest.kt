/*
 * Checks two network helpers. The first is an OkHttp event listener that forwards every event to a
 * delegate while filling a per-request CallStats attached as a request tag. The second is a NAT64
 * address mapper whose mapping and result strings follow a named toggle.
 */
package network

import net.peldefen.AddressMapper
import net.peldefen.ApolloSwitches
import net.peldefen.MappingResult
import net.peldefen.Nat64Reporter
import com.didichuxing.apollo.sdk.Apollo
import o50.CallStats
import o50.ForwardingEventListener
import o50.InterceptorHelper
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.Inet6Address
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class NetMetricsTest {
    @Test
    fun forwardedEventsFillTheCallStats() {
        val server = MockWebServer().apply { enqueue(MockResponse().setResponseCode(201).setBody("ok")); start() }
        var delegateEnds = 0
        val delegate = object : EventListener() {
            override fun callEnd(call: okhttp3.Call) {
                delegateEnds++
            }
        }
        // The delegate counts callEnd to show that events still reach it while the stats are being
        // recorded.
        val client = OkHttpClient.Builder().eventListener(ForwardingEventListener(delegate)).build()
        val stats = CallStats()
        // The stats are tagged by their class so the listener can find them on the call's request;
        // reading the body inside use closes the response, and OkHttp reports callEnd only once
        // the body is done.
        client.newCall(Request.Builder().url(server.url("/m")).tag(CallStats::class.java, stats).build()).execute().use { it.body!!.string() }
        server.shutdown()

        assertEquals(1, delegateEnds)
        assertTrue(stats.isFinished)
        assertEquals(201, stats.statusCode)
        assertEquals("GET", stats.method)
        // Besides status and method, the stats keep the hosts contacted and a text log of event
        // names such as responseHeadersEnd.
        assertTrue(stats.hosts.contains(server.hostName))
        assertTrue(stats.hostRecord.recordsText.contains("responseHeadersEnd"))

        val interceptor = Interceptor { it.proceed(it.request()) }
        // Adding records the interceptor on the stats, and resetting with the same interceptor
        // empties the list again.
        InterceptorHelper.addInterceptor(interceptor, stats)
        assertEquals(listOf(interceptor), stats.interceptors)
        InterceptorHelper.resetInterceptors(interceptor, stats)
        assertTrue(stats.interceptors.isEmpty())
    }

    @Test
    fun nat64PrefixMapsIpv4AddressesWhileSwitchedOn() {
        Apollo.setToggle("nat64_test", true, null)
        // The mapper consults the toggle named here, so the name and the toggle's state must agree
        // for mapping to take place.
        ApolloSwitches.setApolloName("nat64_test")
        // The prefix supplies the first 96 bits of each mapped address, and the IPv4 address fills
        // the last 32.
        AddressMapper.result = MappingResult().apply { setNat64Enabled(true); setPrefix("64:ff9b:0:0:0:0:") }
        val mapped = AddressMapper.mapAddresses(listOf(InetAddress.getByName("192.0.2.33")))[0]
        assertTrue(mapped is Inet6Address)
        // The octets 192, 0, 2, 33 are c0, 00, 02, 21 in hex, so the last two groups become
        // c000:0221, written c000:221.
        assertEquals(InetAddress.getByName("64:ff9b::c000:221"), mapped)
        assertEquals("yes", AddressMapper.getResult()[1])

        // Reporting with null sets the stored result's NAT64 status to no.
        Nat64Reporter.report(null)
        assertEquals("no", AddressMapper.result.nat64Status())
        Apollo.setToggle("nat64_test", false, null)
        // With the toggle off, all three result entries come back blank.
        assertEquals(listOf("", "", ""), AddressMapper.getResult())
    }
}
