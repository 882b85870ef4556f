/*
 * Class with no members, which Dagger builds through its @Inject constructor.
 */
package app.ui.home.dashboard.cards

import javax.inject.Inject

class CardPresenter @Inject constructor()
