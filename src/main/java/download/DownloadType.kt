package download

/**
 * The kind of file a download fetches, with the MIME type the download manager records for it.
 */
enum class DownloadType(val mimeType: String) {
    Pdf("application/pdf"),
    Png("image/png"),
}
