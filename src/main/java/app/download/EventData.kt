package app.download

/**
 * What the download-complete receiver reports to while the activity is started.
 */
class EventData(val handler: DownloadHandler)
