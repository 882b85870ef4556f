/*
 * Starts StubServer and sends requests through a client from RetrofitModule. A network interceptor
 * keeps the last request sent, so the test can check the headers each call gets and how a listing
 * call encodes its paging values.
 */
package app.network

import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class RetrofitModuleTest {
    /**
     * StubServer.start gives the base URL that request paths are appended to.
     */
    private val url = StubServer.start()
    private val module = RetrofitModule()

    @Test
    fun everyRequestCarriesTheAppHeaders() {
        var sent: Request? = null
        val client = module.createHttpClientBuilder(5, 5, 5)
            .addNetworkInterceptor { chain -> chain.proceed(chain.request().also { sent = it }) }.build()
        client.newCall(Request.Builder().url(url + "v2/org/details").build()).execute().close()
        assertEquals("Mobile-Android", sent!!.header("User-Agent"))
        assertEquals("1.4.37.1", sent!!.header("App-Version"))
        assertEquals("18", sent!!.header("Api-Version"))
        assertEquals(co.valmera.app.ValmeraApplication.getDeviceId(), sent!!.header("Device-Id"))

        // a listing call sends each paging value under its own name
        val api = module.retrofit.newBuilder().client(client).build().create(ValmeraApiService::class.java)
        // Any failure of the call itself is swallowed, and only the captured request's query is
        // checked.
        runCatching { api.getBatchesListing("tutor-token", offset = 40, limit = 20, search = "", sortBy = "name", studentId = null, isArchive = null).blockingFirst() }
        assertEquals("40", sent!!.url.queryParameter("offset"))
        assertEquals("20", sent!!.url.queryParameter("limit"))
    }
}
