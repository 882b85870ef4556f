package app.utils

import app.data.DataManager

/** Keeps the device-attestation settings that the home screen fetches. */
object SafetyNetHelper {

    fun saveApiKey(dataManager: DataManager, apiKey: String, nonce: String) {
        dataManager.saveSafetyNetKey(apiKey, nonce)
    }
}
