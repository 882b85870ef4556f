package app.utils.user

import app.data.DataManager
import app.utils.CleverTapProvider
import co.valmera.app.ValmeraApplication

/** Keeps the analytics profile in step with the session's user. */
object UserDataHelper {

    fun sync(dataManager: DataManager) {
        val profile = hashMapOf<String, Any?>("Identity" to dataManager.getUserId(), "Name" to dataManager.getName(),
            "Email" to dataManager.getEmail(), "Phone" to dataManager.getMobile())
        CleverTapProvider.getInstance().getCleverTapApi(ValmeraApplication.context)?.onUserLogin(profile)
    }
}
