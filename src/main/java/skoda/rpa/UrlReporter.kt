package skoda.rpa

/**
 * Receives the map url that the RPA plugin is told to use (a development override).
 */
interface UrlReporter {
    fun reportUrl(url: String)
}
