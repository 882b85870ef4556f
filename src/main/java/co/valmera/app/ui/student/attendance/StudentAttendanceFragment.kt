/*
 * Declares a fragment with no members of its own beyond Fragment.
 */
package co.valmera.app.ui.student.attendance

import androidx.fragment.app.Fragment

class StudentAttendanceFragment : Fragment()
