/*
 * Declares a fragment with no members of its own beyond Fragment.
 */
package co.valmera.app.ui.common.selectcontacts

import androidx.fragment.app.Fragment

class SelectContactsFragment : Fragment()
