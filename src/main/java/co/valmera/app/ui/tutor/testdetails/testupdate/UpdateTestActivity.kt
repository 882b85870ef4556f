/*
 * An activity with no members of its own beyond BaseActivity.
 */
package co.valmera.app.ui.tutor.testdetails.testupdate

import co.valmera.app.ui.base.BaseActivity

class UpdateTestActivity : BaseActivity()
