/*
 * A final Fragment subclass with no members, so every default of Fragment applies.
 */
package co.valmera.app.ui.student.cms.question

import androidx.fragment.app.Fragment

class SingleQuesFragment : Fragment()
