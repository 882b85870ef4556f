/*
 * An activity with no members of its own beyond BaseActivity.
 */
package co.valmera.app.ui.tutor.home.timetable.create

import co.valmera.app.ui.base.BaseActivity

class CreateEventActivity : BaseActivity()
