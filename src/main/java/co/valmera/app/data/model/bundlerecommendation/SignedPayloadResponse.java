package co.valmera.app.data.model.bundlerecommendation;

/**
 * Wraps the InitiatePayload held as data; getData returns null when it is unset.
 */
public class SignedPayloadResponse {
    private InitiatePayload data;

    public InitiatePayload getData() {
        return data;
    }
}
