/*
 * A final Fragment subclass with no members, so every default of Fragment applies.
 */
package co.valmera.app.ui.tutor.createtest.selectchapter

import androidx.fragment.app.Fragment

class SelectChapterFragment : Fragment()
