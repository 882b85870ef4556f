/*
 * Lets Retrofit service methods return LiveData<ApiResource<T>>. get returns null for any other
 * type, so Retrofit tries its remaining factories. Each adapted LiveData runs its call once, on
 * first activation, and posts a single ApiResource.
 */
package app.network.adapters

import androidx.lifecycle.LiveData
import app.network.resource.ApiResource
import app.util.misc.toRetrofitErrorFromResponse
import app.util.misc.toRetrofitException
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Adapts `LiveData<ApiResource<T>>` return types: the call starts when the LiveData becomes active
 * and posts its body, or a RetrofitException, once.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) return null
        val resourceType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(resourceType) != ApiResource::class.java) return null
        // For LiveData<ApiResource<User>>, resourceType is ApiResource<User> and bodyType is User,
        // the type the converter parses.
        val bodyType = getParameterUpperBound(0, resourceType as ParameterizedType)
        return object : CallAdapter<Any, LiveData<ApiResource<Any>>> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any>): LiveData<ApiResource<Any>> = object : LiveData<ApiResource<Any>>() {
                private val started = AtomicBoolean(false)

                override fun onActive() {
                    // compareAndSet lets only the first onActive start the call. When observers
                    // leave and come back, the LiveData keeps the posted value and sends no new
                    // request.
                    if (!started.compareAndSet(false, true)) return
                    call.enqueue(object : Callback<Any> {
                        override fun onResponse(call: Call<Any>, response: Response<Any>) {
                            // Retrofit delivers HTTP error statuses here rather than to onFailure,
                            // and body() is null for them. Data and error are both taken from the
                            // same response.
                            postValue(ApiResource(response.body(), response.toRetrofitErrorFromResponse(retrofit)))
                        }

                        override fun onFailure(call: Call<Any>, t: Throwable) {
                            postValue(ApiResource(null, t.toRetrofitException(retrofit)))
                        }
                    })
                }
            }
        }
    }
}
