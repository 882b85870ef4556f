package app.base.presenter

import android.os.Bundle
import co.valmera.app.data.network.retrofit.RetrofitException

/** A failed call as a view model hands it on; its message is the server's, data and tag what its retry re-sends. */
class ApiError(val retrofitException: RetrofitException?, val data: Bundle? = null, val tag: String? = null) :
    Exception(retrofitException?.errorMessage, retrofitException)
