package app.network

import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class RetrofitModuleTest {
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
    }
}
