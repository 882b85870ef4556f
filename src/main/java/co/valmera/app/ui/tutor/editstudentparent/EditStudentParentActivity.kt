/*
 * A final activity with no members of its own; BaseActivity supplies all its behaviour.
 */
package co.valmera.app.ui.tutor.editstudentparent

import co.valmera.app.ui.base.BaseActivity

class EditStudentParentActivity : BaseActivity()
