package download

/**
 * A download request, by its id, has finished as the download manager's download [fileDownloadId].
 */
data class FileDownloadResult(val requestId: Long, val fileDownloadId: Long)
