package network

import com.didiglobal.lolly.HttpDnsManager
import com.didiglobal.lolly.config.LollyConfig
import com.didiglobal.lolly.data.DnsRecord
import dns.DnsInput
import dns.DnsManager
import j00.CnameResolver
import k50.HttpSender
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class DnsTest {
    /**
     * blocked.test is both a pre-host and a black host, yet the expected body names only
     * api.driver.test, so black hosts are left out of the prefetch batch.
     */
    @Test
    fun httpDnsResolvesHostsThroughTheBatchQueryAndFallsBackToTheSystem() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"errno":0,"list":[{"host":"api.driver.test","ttl":60,"ips":["127.0.0.1"]}]}"""))
        server.start()
        val dns = DnsManager.init2(RuntimeEnvironment.getApplication(), object : DnsInput {
            override fun isAllow() = true
            override fun getUrl() = server.url("/d?").toString()
            override fun getUid() = "42"
            override fun getBlackHosts() = listOf("blocked.test")
            override fun getPreHosts() = listOf("api.driver.test", "blocked.test")
        })
        DnsManager.start2()
        // takeRequest returns null after five seconds, so the !! turns a missing prefetch into a
        // failure instead of a hang.
        val sent = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("42", sent.requestUrl!!.queryParameter("uid"))
        assertEquals("hosts=api.driver.test", sent.body.readUtf8())

        // The batch reply is handled off the test thread, so this polls the cache every 10 ms for
        // up to five seconds; without it the lookup below would race the response.
        val end = System.currentTimeMillis() + 5000
        while (HttpDnsManager.getInstance().cached("api.driver.test") == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
        }
        assertEquals(listOf(InetAddress.getByName("127.0.0.1")), dns.lookup("api.driver.test"))
        // localhost is not in the batch reply, so this checks that lookupHost still answers for
        // hosts the HTTP DNS does not hold.
        assertTrue((DnsManager.lookupHost("localhost").first() as InetAddress).isLoopbackAddress)
        server.shutdown()
    }

    @Test
    fun batchSenderPostsHostsAndKeepsUsableRecords() {
        val server = MockWebServer()
        // a.test has an address, b.test has ttl 0 and no addresses, and c.test has no ips field;
        // the assertions expect b.test dropped and c.test kept with an empty list.
        server.enqueue(MockResponse().setBody(
            """{"errno":0,"list":[{"host":"a.test","ttl":30,"ips":["127.0.0.1"]},{"host":"b.test","ttl":0,"ips":[]},{"host":"c.test","ttl":9}]}"""))
        server.start()
        HttpDnsManager.getInstance().init(RuntimeEnvironment.getApplication(),
            LollyConfig.Builder().url(server.url("/d").toString()).uid("7").build())
        val answer = LinkedBlockingQueue<List<DnsRecord>>()
        // The answer comes back through a callback, so it is handed over through a blocking queue
        // and read with a timed poll.
        HttpSender.resolveHosts(setOf("a.test", "b.test", "c.test")) { answer.put(it) }
        val sent = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("7", sent.requestUrl!!.queryParameter("uid"))
        // setOf keeps insertion order, so the names are joined in order a, b, c with form-encoded
        // spaces between them.
        assertEquals("hosts=a.test%20b.test%20c.test", sent.body.readUtf8())
        val records = answer.poll(5, TimeUnit.SECONDS)!!
        assertEquals(listOf("a.test", "c.test"), records.map { it.host })
        assertEquals(emptyList<String>(), records[1].ips)
        server.shutdown()

        // The server is already shut down, yet an empty host set still calls back with an empty
        // list.
        HttpSender.resolveHosts(emptySet()) { answer.put(it) }
        assertTrue(answer.poll(1, TimeUnit.SECONDS)!!.isEmpty())
    }

    /** Answers one query on 127.0.0.1:53 with a CNAME whose data is [cname], and resolves [url]. */
    private fun resolveAgainst(url: String, cname: ByteArray): String {
        val socket = DatagramSocket(InetSocketAddress("127.0.0.1", 53))
        // The answerer handles exactly one datagram; the finally block waits at most five seconds
        // for it.
        val answerer = thread {
            val packet = DatagramPacket(ByteArray(512), 512)
            socket.receive(packet)
            // data is the whole 512-byte buffer, so the copy keeps only the received bytes and the
            // echoed question ends where the query did.
            val query = packet.data.copyOf(packet.length)
            // Header with the query's id, one question and one answer; the question echoed (its name
            // at offset 12); the CNAME answer.
            val header = byteArrayOf(query[0], query[1], 0x81.toByte(), 0x80.toByte(), 0, 1, 0, 1, 0, 0, 0, 0)
            // The last byte before the data is cname.size, so the data passed in must stay within
            // 255 bytes; it is appended unchanged, pointers included.
            val answer = byteArrayOf(0xc0.toByte(), 12, 0, 5, 0, 1, 0, 0, 0, 60, 0, cname.size.toByte()) + cname
            // Everything after the 12-byte header is copied from the query, so pointers in [cname]
            // can point into the question name.
            val reply = header + query.copyOfRange(12, query.size) + answer
            socket.send(DatagramPacket(reply, reply.size, packet.socketAddress))
        }
        try {
            return CnameResolver.resolve(url, "")
        } finally {
            answerer.join(5000)
            socket.close()
        }
    }

    /**
     * Each name becomes a length byte followed by its bytes, e.g. labels("edge") gives 4 then e,
     * d, g, e; no end byte is added, so callers finish with a pointer or a 0.
     */
    private fun labels(vararg names: String) = names.fold(ByteArray(0)) { bytes, name -> bytes + byteArrayOf(name.length.toByte()) + name.toByteArray() }

    @Test
    fun cnameComesFromAUdpAnswerReadWhole() {
        // This is a static setting, so it stays set for later tests in the same process.
        CnameResolver.defaultDnsServer = "127.0.0.1"
        // "edge" and a pointer to the question's "test" label (offset 16 in "www.test").
        assertEquals("edge.test", resolveAgainst("https://www.test/path", labels("edge") + byteArrayOf(0xc0.toByte(), 16)))
        // A pointer to "fb.test" (offset 16 in "www.fb.test") is followed through both labels.
        assertEquals("edge.fb.test", resolveAgainst("https://www.fb.test/", labels("edge") + byteArrayOf(0xc0.toByte(), 16)))
        // Ends with a zero byte instead of a pointer, so the whole name comes from the answer.
        assertEquals("a name written out in full", "edge.cdn.example",
            resolveAgainst("https://www.test/", labels("edge", "cdn", "example") + byteArrayOf(0)))
        assertEquals("", CnameResolver.resolve("not a url", "127.0.0.1"))
        // The socket is bound but never read, so the query goes unanswered; the resolve runs on a
        // daemon thread joined for up to ten seconds, and it must give up with an empty name
        // within that time.
        DatagramSocket(InetSocketAddress("127.0.0.1", 53)).use {
            var answer: String? = null
            thread(isDaemon = true) { answer = CnameResolver.resolve("https://www.test/", "") }.join(10000)
            assertEquals("a server that never answers gives no name", "", answer)
        }
    }
}
