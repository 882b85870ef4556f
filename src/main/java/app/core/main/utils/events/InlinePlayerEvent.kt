package app.core.main.utils.events

import co.valmera.app.utils.AppConstants

/** What an inline-video card asks of the player: pause, or play the video at position. */
class InlinePlayerEvent(val action: AppConstants.InlinePlayerAction, val position: Int = -1)
