/*
 * Describes one file download; extraHeaders may be null when no headers are added.
 */
package download

data class FileDownloadMetadata(
    val type: DownloadType, val url: String, val fileName: String, val title: String, val description: String, val extraHeaders: Map<*, *>?
)
