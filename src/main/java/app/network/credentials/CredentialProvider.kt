package app.network.credentials

import co.alicia.jiiut.R
import co.valmera.app.ValmeraApplication

/**
 * The backend's addresses and the organisation this build belongs to. Every url is the setting
 * server_url (ending in "/"), or the system property valmera.server_url when it is set.
 */
object CredentialProvider {
    /**
     * Read on every access, so setting the system property at runtime changes every url.
     */
    val baseUrl: String get() = System.getProperty("valmera.server_url") ?: string(R.string.server_url)
    val chatUrl: String get() = baseUrl
    val camsUrl: String get() = baseUrl
    val trackerUrl: String get() = baseUrl
    val orgId: String get() = string(R.string.org_id)
    val orgCode: String get() = string(R.string.org_code)

    private fun string(id: Int): String = ValmeraApplication.context.getString(id)
}
