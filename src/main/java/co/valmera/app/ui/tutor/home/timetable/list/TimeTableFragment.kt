/*
 * A Fragment subclass that adds no members of its own.
 */
package co.valmera.app.ui.tutor.home.timetable.list

import androidx.fragment.app.Fragment

class TimeTableFragment : Fragment()
