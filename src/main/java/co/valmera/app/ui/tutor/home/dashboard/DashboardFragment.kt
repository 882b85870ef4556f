/*
 * A Fragment subclass that adds no members of its own.
 */
package co.valmera.app.ui.tutor.home.dashboard

import androidx.fragment.app.Fragment

class DashboardFragment : Fragment()
