/*
 * A Fragment subclass that adds no members of its own.
 */
package co.valmera.app.ui.tutor.testdetails.stats

import androidx.fragment.app.Fragment

class TestStatsFragment : Fragment()
