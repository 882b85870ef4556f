/*
 * A Fragment subclass that adds no members of its own.
 */
package co.valmera.app.ui.tutor.home.chatslist

import androidx.fragment.app.Fragment

class ChatsListFragment : Fragment()
