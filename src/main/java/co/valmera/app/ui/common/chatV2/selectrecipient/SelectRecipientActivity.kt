/*
 * Declares an activity with no members of its own, relying wholly on BaseActivity.
 */
package co.valmera.app.ui.common.chatV2.selectrecipient

import co.valmera.app.ui.base.BaseActivity

class SelectRecipientActivity : BaseActivity()
