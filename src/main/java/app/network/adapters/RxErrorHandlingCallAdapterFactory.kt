/*
 * Wraps RxJava2CallAdapterFactory so that Observable results pass their errors through
 * toRetrofitException. Other adapted types, such as Single, are returned unchanged. Instances come
 * only from create.
 */
package app.network.adapters

import app.util.misc.toRetrofitException
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.lang.reflect.Type

/**
 * RxJava 2's call adapters, with every failure of an Observable turned into a RetrofitException.
 */
class RxErrorHandlingCallAdapterFactory private constructor() : CallAdapter.Factory() {
    private val original = RxJava2CallAdapterFactory.create()

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        @Suppress("UNCHECKED_CAST")
        val wrapped = original.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null
        return object : CallAdapter<Any, Any> {
            override fun responseType(): Type = wrapped.responseType()

            override fun adapt(call: Call<Any>): Any {
                val adapted = wrapped.adapt(call)
                return if (adapted is Observable<*>)
                    // Replaces each error with its converted form before subscribers see it. Items
                    // already emitted are unaffected.
                    adapted.onErrorResumeNext { t: Throwable -> Observable.error(t.toRetrofitException(retrofit)) }
                else adapted
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(): CallAdapter.Factory = RxErrorHandlingCallAdapterFactory()
    }
}
