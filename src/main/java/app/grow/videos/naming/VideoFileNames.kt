package app.grow.videos.naming

import app.utils.FileUtils

object VideoFileNames {

    private const val DEFAULT_EXTENSION = ".mp4"

    /**
     * The length is placed between the sanitized title and the extension, so a title of "intro"
     * with length 30 and no dot gives "intro30.mp4".
     */
    fun buildFileName(videoTitle: String, length: Int): String {
        return "${FileUtils.sanitizeFileName(videoTitle)}${length}${getExtension(videoTitle)}"
    }

    fun getExtension(fileName: String): String {
        // The last dot is used, so "a.b.mp4" yields ".mp4" as the extension; the returned
        // extension always keeps its leading dot.
        val index = fileName.lastIndexOf(".")
        return if (index == -1) {
            DEFAULT_EXTENSION
        } else {
            fileName.substring(index)
        }
    }
}
