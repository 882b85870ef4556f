/*
 * Declares a fragment with no members of its own beyond Fragment.
 */
package co.valmera.app.ui.common.loginV2

import androidx.fragment.app.Fragment

class OtpFragment : Fragment()
