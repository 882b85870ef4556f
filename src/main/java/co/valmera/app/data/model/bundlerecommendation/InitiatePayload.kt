package co.valmera.app.data.model.bundlerecommendation

/** One request to the payment SDK, as the server signed it. */
class InitiatePayload {
    /**
     * Every field is nullable, so check each one before building the SDK request.
     */
    var requestId: String? = null
    var service: String? = null
    var payload: Payload? = null
}
