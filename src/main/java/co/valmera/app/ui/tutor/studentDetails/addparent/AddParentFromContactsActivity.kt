/*
 * An activity with no members of its own beyond BaseActivity.
 */
package co.valmera.app.ui.tutor.studentDetails.addparent

import co.valmera.app.ui.base.BaseActivity

class AddParentFromContactsActivity : BaseActivity()
