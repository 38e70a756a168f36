package app.download.model

/**
 * A finished download that the user asked to open.
 */
typealias DownloadCompleted = download.FileDownloadId
