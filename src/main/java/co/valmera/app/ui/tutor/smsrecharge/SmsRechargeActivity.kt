/*
 * An activity with no members of its own beyond BaseActivity.
 */
package co.valmera.app.ui.tutor.smsrecharge

import co.valmera.app.ui.base.BaseActivity

class SmsRechargeActivity : BaseActivity()
