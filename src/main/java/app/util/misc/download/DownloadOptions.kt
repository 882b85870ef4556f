package app.util.misc.download

/** What a file download reports back: the saved file's path, or why it failed. */
interface DownloadOptions {
    fun onFailure(errorMessage: String)

    fun onDownloadFailed(errorMessage: String)

    fun onDownloadSuccess(downloadFilePath: String)
}
