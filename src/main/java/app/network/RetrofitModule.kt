/*
 * Builds lazily created Retrofit clients for several backends, each on its own OkHttp client from
 * createHttpClientBuilder, which adds a header interceptor and timeouts in seconds. Most share the
 * Gson instance and the Rx and LiveData call adapters; base URLs are read from the credential
 * provider on first access.
 */
package app.network

import android.os.Build
import app.network.adapters.LiveDataCallAdapterFactory
import app.network.adapters.RxErrorHandlingCallAdapterFactory
import app.network.credentials.CredentialProvider
import co.valmera.app.ValmeraApplication
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RetrofitModule @Inject constructor() {
    /**
     * Default timeouts in seconds, used by every client except retrofitQL through
     * getBaseHttpClientBuilder.
     */
    private val connectTimeout : Int = 20
    private val readTimeout : Int = 20
    private val writeTimeout : Int = 20

    val gson: Gson by lazy { GsonBuilder().create() }

    /**
     * Lazy, so the base URL is read only on first access; the built client is then reused for the
     * singleton's lifetime.
     */
    val retrofit: Retrofit by lazy {
        val client = getBaseHttpClientBuilder().build()

        // Call adapter factories are tried in the order added, so the Rx error-handling one is
        // asked first and LiveData handles what it declines.
        Retrofit.Builder()
            .baseUrl(CredentialProvider.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .client(client)
            .build()
    }

    /**
     * Gets its own default Gson from GsonConverterFactory.create() rather than the shared
     * instance.
     */
    val chatRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(CredentialProvider.chatUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .client(getBaseHttpClientBuilder().build())
            .build()
    }

    val cmsRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(CredentialProvider.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .client(getBaseHttpClientBuilder().build())
            .build()
    }

    val retrofitQL: Retrofit by lazy {
        // Caps concurrency at 5 requests in total and 5 per host; further calls wait in the
        // dispatcher's queue.
        val dispatcher: Dispatcher = Dispatcher()
        dispatcher.maxRequestsPerHost = 5
        dispatcher.maxRequests = 5

        // 10-second timeouts for each phase instead of the 20-second defaults.
        val httpClientBuilder: OkHttpClient.Builder = createHttpClientBuilder(10, 10, 10)
        httpClientBuilder.dispatcher(dispatcher)
        return@lazy Retrofit.Builder()
            .baseUrl(CredentialProvider.camsUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .client(httpClientBuilder.build())
            .build()
    }

    /**
     * With no custom call adapters, services built from it cannot use the Rx or LiveData return
     * types those factories provide.
     */
    val retrofitWithoutErrorParseAdapter : Retrofit by lazy {
        val client = getBaseHttpClientBuilder().build()

        Retrofit.Builder()
            .baseUrl(CredentialProvider.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
    }

    val trackerRetrofit : Retrofit by lazy {
        val client = getBaseHttpClientBuilder().build()

        Retrofit.Builder()
            .baseUrl(CredentialProvider.trackerUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .client(client)
            .build()
    }

    /**
     * Each call makes a new OkHttp builder, so these clients share no connection pool or
     * dispatcher.
     */
    private fun getBaseHttpClientBuilder(): OkHttpClient.Builder {
        return createHttpClientBuilder(connectTimeout.toLong(), readTimeout.toLong(), writeTimeout.toLong())
    }

    /**
     * Returns an unbuilt builder so callers such as retrofitQL can add settings before building.
     */
    fun createHttpClientBuilder(connectTimeout: Long, readTimeout: Long, writeTimeout: Long): OkHttpClient.Builder {
        val httpClient = OkHttpClient.Builder()

        httpClient.addInterceptor(HeaderInterceptor())

        httpClient.connectTimeout(connectTimeout, TimeUnit.SECONDS)
            .readTimeout(readTimeout, TimeUnit.SECONDS)
            .writeTimeout(writeTimeout, TimeUnit.SECONDS)

        return httpClient
    }

    // Interceptor class for setting of the headers for every request
    class HeaderInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()

            // header() replaces any existing value of the same name; Device-Details joins brand,
            // model and SDK level, e.g. brand acme, model X1, SDK 33 gives acme_X1_SDK-33.
            val request: Request = originalRequest.newBuilder()
                .header("User-Agent", "Mobile-Android")
                .header("App-Version", "1.4.37.1")
                .header("Api-Version", "18")
                .header("Device-Id", ValmeraApplication.getDeviceId())
                .header(
                    "Device-Details",
                    Build.BRAND + "_" + Build.MODEL + "_SDK-" + Build.VERSION.SDK_INT
                )
                .method(originalRequest.method, originalRequest.body)
                .build()

            return chain.proceed(request)
        }
    }
}
