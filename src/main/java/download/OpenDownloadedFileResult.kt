package download

/**
 * Whether the downloaded file [requestId] could be shown (in a viewer or the downloads list).
 */
data class OpenDownloadedFileResult(val requestId: Long, val success: Boolean)
