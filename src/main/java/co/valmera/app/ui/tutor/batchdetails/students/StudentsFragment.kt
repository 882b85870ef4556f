/*
 * A final Fragment subclass with no members, so every default of Fragment applies.
 */
package co.valmera.app.ui.tutor.batchdetails.students

import androidx.fragment.app.Fragment

class StudentsFragment : Fragment()
