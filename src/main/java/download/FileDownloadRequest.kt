/*
 * Pairs the metadata of a file download with the numeric id of its request.
 */
package download

data class FileDownloadRequest(
    val requestId: Long, val fileDownloadMetadata: FileDownloadMetadata
)
