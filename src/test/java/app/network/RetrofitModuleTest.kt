package app.network

import co.valmera.app.data.network.retrofit.RetrofitException
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class RetrofitModuleTest {
    private val url = StubServer.start()
    private val module = RetrofitModule()
    private val api = module.retrofit.create(ValmeraApiService::class.java)

    @Test
    fun serviceReachesTheBackendAtTheSetting() {
        val details = api.getUserDetails("tutor-token").blockingFirst()
        assertEquals(101, details.getAsJsonObject("user").get("id").asInt)
    }

    @Test
    fun failedCallBecomesRetrofitExceptionWithTheServersMessage() {
        val error = assertThrows(RetrofitException::class.java) { api.getUserDetails("expired").blockingFirst() }
        assertEquals(401, error.statusCode)
        assertEquals("Your session has expired, please log in again", error.errorMessage)
    }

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
