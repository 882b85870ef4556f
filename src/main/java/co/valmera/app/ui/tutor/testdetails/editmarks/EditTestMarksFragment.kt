/*
 * A Fragment subclass that adds no members of its own.
 */
package co.valmera.app.ui.tutor.testdetails.editmarks

import androidx.fragment.app.Fragment

class EditTestMarksFragment : Fragment()
