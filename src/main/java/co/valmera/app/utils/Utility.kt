package co.valmera.app.utils

object Utility {
    /** Types of a YouTube video item. */
    enum class VIDEO_TYPE {
        YOUTUBE_NEW, YOUTUBE_HTML, YOUTUBE_EXO;

        /**
         * The type string is the constant's name, so renaming a constant changes its type.
         */
        val type: String get() = name
    }
}
