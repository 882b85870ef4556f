/*
 * Binds CardResponse to its nested SafetyNetConfig rather than CardContent, so data carries an
 * apiKey and a nonce string, while newPosition keeps CardResponse's meaning.
 */
package co.valmera.app.data.model.wellenia.safetynet;

import co.valmera.app.data.model.wellenia.cards.CardResponse;

public class SafetyNetBaseResponseModel extends CardResponse<SafetyNetBaseResponseModel.SafetyNetConfig> {

    /** The device-attestation settings the app keeps (SafetyNetHelper). */
    public static class SafetyNetConfig {
        public String apiKey;
        public String nonce;
    }
}
