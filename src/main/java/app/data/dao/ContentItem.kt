package app.data.dao

/**
 * A content row kept on the device: the server's content fields and the state of its download
 * (-1 and "-1" mark download fields that are still empty).
 */
data class ContentItem(
    val key: String,
    val name: String?,
    val description: String?,
    val status: Int,
    val type: String,
    val url: String?,
    val position: Int,
    val vidKey: String?,
    val duration: Long?
) {
    var host: String? = null
    var lastSeek: Long? = null
    var videoCountAvailable: Int = -1
    var videoDurationAvailable: Long? = null
    var videoMaxDuration: Long? = null
    var videoMaxCount: Int? = null
    var videoMaxCountEnabled: Int = 0
    var videoMaxDurationEnabled: Int = 0
    var securedDownloads: Int? = null
    /**
     * -1 matches the status column's default.
     */
    var downloadStatus: Int = -1
    var downloadId: Long = -1
    var localPath: String = "-1"
    var localFileName: String = "-1"
    var encryptedKey: String = "-1"
    var encryptionIv: String = "-1"
    /**
     * This and the next six fields, with downloadStatus, have their own columns and are
     * overwritten from them on every read.
     */
    var storage: String = ""
    var state: Int = 0
    var retries: Int = 0
    var totalSize: Long = 0
    var startTime: Long = 0
    var endTime: Long = 0
    var progress: Int = 0
}
