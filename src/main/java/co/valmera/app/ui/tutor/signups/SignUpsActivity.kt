/*
 * An activity with no members of its own beyond BaseActivity.
 */
package co.valmera.app.ui.tutor.signups

import co.valmera.app.ui.base.BaseActivity

class SignUpsActivity : BaseActivity()
