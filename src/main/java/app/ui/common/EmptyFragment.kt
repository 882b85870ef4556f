package app.ui.common

import androidx.fragment.app.Fragment

/** A page with nothing on it. */
class EmptyFragment : Fragment()
