package app.utils.event

/** A view model's result for the screen: whether the request succeeded, and what it brought. */
class DataEvent<T>(val success: Boolean, val data: T?)
