/*
 * A Fragment subclass that adds no members of its own.
 */
package co.valmera.app.ui.tutor.upgradepro

import androidx.fragment.app.Fragment

class UpgradeProTutorFragment : Fragment()
