package app.utils

import android.content.Context
import co.alicia.jiiut.R
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.CleverTapInstanceConfig

/**
 * The app's one CleverTap client (the SDK keeps one instance per account). Its account is the
 * setting clevertap_account_id (with clevertap_token); while the setting clevertap_offline is true,
 * events are queued on the device and not sent.
 */
class CleverTapProvider private constructor() {

    fun getCleverTapApi(context: Context): CleverTapAPI? {
        val app = context.applicationContext
        val res = app.resources
        val config = CleverTapInstanceConfig.createInstance(app,
            res.getString(R.string.clevertap_account_id), res.getString(R.string.clevertap_token))
        return CleverTapAPI.instanceWithConfig(app, config)?.apply { setOffline(res.getBoolean(R.bool.clevertap_offline)) }
    }

    companion object {
        private val instance = CleverTapProvider()

        @JvmStatic
        fun getInstance(): CleverTapProvider = instance
    }
}
