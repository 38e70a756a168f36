package download

/**
 * The download manager's id of a finished download; sent to ask for the file to be opened.
 */
data class FileDownloadId(val value: Long)
