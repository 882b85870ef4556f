/*
 * Carries one of three states, and its private constructor leaves building to the factories:
 * loading has no data, success has data, and error has a throwable with optional data.
 */
package app.base.presenter

/** A request's state as a view model's LiveData carries it. */
class Resource<out T> private constructor(val status: Status, val data: T?, val error: Throwable?) {

    enum class Status { LOADING, SUCCESS, ERROR }

    companion object {
        @JvmStatic
        fun <T> loading(): Resource<T> = Resource(Status.LOADING, null, null)

        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        /**
         * JvmOverloads gives Java callers error(throwable) without the data argument.
         */
        @JvmStatic
        @JvmOverloads
        fun <T> error(error: Throwable?, data: T? = null): Resource<T> = Resource(Status.ERROR, data, error)
    }
}
