/*
 * A final Fragment subclass with no members, so every default of Fragment applies.
 */
package co.valmera.app.ui.tutor.attendance.viewmark

import androidx.fragment.app.Fragment

class AttendanceFragment : Fragment()
