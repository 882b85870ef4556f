/*
 * An activity with no members of its own beyond BaseActivity.
 */
package co.valmera.app.ui.tutor.studentDetails

import co.valmera.app.ui.base.BaseActivity

class StudentDetailsActivity : BaseActivity()
