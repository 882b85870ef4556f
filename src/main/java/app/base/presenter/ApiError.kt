package app.base.presenter

import co.valmera.app.data.network.retrofit.RetrofitException

/** A failed call as a view model hands it on; its message is the server's. */
class ApiError(val retrofitException: RetrofitException?) : Exception(retrofitException?.errorMessage, retrofitException)
