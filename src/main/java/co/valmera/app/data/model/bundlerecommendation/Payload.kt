package co.valmera.app.data.model.bundlerecommendation

/** What the payment SDK is asked to do; signature signs signaturePayload. amount is in paise. */
class Payload {
    var action: String? = null
    var orderId: String? = null
    /**
     * In paise: 49900 means 499 rupees. Boxed, so it is null when absent.
     */
    var amount: Long? = null
    var signaturePayload: String? = null
    var signature: String? = null
}
