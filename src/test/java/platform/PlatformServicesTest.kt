/*
 * Builds the platform services from their Android implementations and checks readiness, a
 * scheduled write into the key-value store, task cancellation, and the HTTP client's refusal of
 * plaintext and its reporting of answers. Results come back through callbacks, so the tests wait
 * on a latch or a sleep, or run the request task on the calling thread. Release is checked to drop
 * the scheduler and leave the services not ready, and a set with any null member is expected never
 * to be ready.
 */
package platform

import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.android.AndroidAppStateProvider
import platform.android.AndroidClock
import platform.android.AndroidDeviceInfo
import platform.android.AndroidScheduler
import platform.android.HttpRequestTask
import platform.android.HttpUrlClient
import platform.android.LogcatLogger
import platform.android.SharedPrefsKeyValueStore
import platform.api.PlatformServices
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PlatformServicesTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Supplies every one of the seven services, which isReady requires.
     */
    private fun services() = PlatformServices(AndroidClock(), AndroidScheduler(), HttpUrlClient(),
        SharedPrefsKeyValueStore(context), AndroidDeviceInfo(context), LogcatLogger(), AndroidAppStateProvider(context))

    @Test
    fun androidImplementationsMakeTheServicesReadyAndAScheduledTaskWritesToTheStore() {
        val services = services()
        assertTrue(services.isReady)
        val stored = CountDownLatch(1)
        // The current time is written so the value read back cannot be left over from another run.
        val written = services.clock.now().toLong().toString()
        // The latch is counted down only when the write reports success, so a failed write times
        // out the await.
        services.scheduler.schedule({
            services.keyValueStore.write("sessions", "last", written) { ok, _ -> if (ok) stored.countDown() }
        }, 10, "store")
        assertTrue(stored.await(5, TimeUnit.SECONDS))
        var read: String? = null
        // The assertion follows at once, so this read has to deliver its payload before returning.
        services.keyValueStore.read("sessions", "last") { _, payload -> read = payload }
        assertEquals(written, read)
        services.release()
        assertNull(services.scheduler)
        assertFalse(services.isReady)
        assertFalse(PlatformServices(AndroidClock(), null, null, null, null, null, null).isReady)
    }

    @Test
    fun aCanceledTaskNeverRunsAndOneThatRanCannotBeCanceled() {
        val scheduler = AndroidScheduler()
        var ran = false
        // A task due in 200 ms is cancelled before it runs, so cancel returns true.
        assertTrue(scheduler.schedule({ ran = true }, 200, "late").cancel())
        val done = scheduler.schedule({}, 0, "now")
        // Sleeping 400 ms passes both delays, so the cancelled task would have run by now and the
        // zero-delay one has run.
        Thread.sleep(400)
        assertFalse(ran)
        assertFalse(done.cancel())
        scheduler.release()
    }

    @Test
    fun plaintextUrlsAreRefusedAndARequestReportsTheAnswerOrItsError() {
        // Binds a port and closes it, leaving one nothing listens on, so a refusal cannot come
        // from a live server.
        val closedPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        var refused: String? = null
        HttpUrlClient().sendRequest("GET", "http://localhost:$closedPort/", null, null, 1000) { ok, payload -> if (!ok) refused = payload }
        assertEquals("plaintext connections not allowed", refused)

        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // The handler echoes the X-Tag header and body joined by a colon, with 200 for POST and
        // 405 for anything else.
        server.createContext("/echo") { exchange ->
            val body = (exchange.requestHeaders.getFirst("X-Tag") + ":" + exchange.requestBody.readBytes().decodeToString()).toByteArray()
            exchange.sendResponseHeaders(if (exchange.requestMethod == "POST") 200 else 405, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val url = "http://localhost:${server.address.port}/echo"
            val results = mutableListOf<Pair<Boolean, String>>()
            for (method in listOf("POST", "PUT")) {
                // run() works on the calling thread, so results arrive in order; the PUT's 405 is
                // reported as a failure but still carries the body.
                HttpRequestTask().apply { configure(method, url, "X-Tag: t1", "hello", 5000) { ok, p -> results.add(ok to p) } }.run()
            }
            assertEquals(listOf(true to "t1:hello", false to "t1:hello"), results)
        } finally {
            server.stop(0)
        }
    }
}
