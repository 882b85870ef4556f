package app.util.media.player.format

/**
 * Formats a duration in seconds as m:ss, or h:mm:ss from one hour on.
 */
object DurationFormatter {
    fun formatTime(seconds: Float): String {
        val total = seconds.toLong()
        val hours = total / 3600
        val minutes = total % 3600 / 60
        val secs = total % 60
        return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, secs) else "%d:%02d".format(minutes, secs)
    }
}
