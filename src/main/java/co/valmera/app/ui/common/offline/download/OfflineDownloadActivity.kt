/*
 * Declares an activity with no members of its own, relying wholly on BaseActivity.
 */
package co.valmera.app.ui.common.offline.download

import co.valmera.app.ui.base.BaseActivity

class OfflineDownloadActivity : BaseActivity()
