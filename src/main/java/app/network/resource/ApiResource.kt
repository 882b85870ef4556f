package app.network.resource

/**
 * The outcome of a call delivered as LiveData: the body on success, else the failure.
 */
class ApiResource<T>(val data: T?, val error: Throwable?)
