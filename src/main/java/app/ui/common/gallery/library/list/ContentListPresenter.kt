/*
 * Class with no members, which Dagger builds through its @Inject constructor.
 */
package app.ui.common.gallery.library.list

import javax.inject.Inject

class ContentListPresenter @Inject constructor()
