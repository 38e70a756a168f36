package app.parking.ui

/**
 * Opens [url] and collects the resulting events for [MeldeNorViewModel].
 */
suspend fun MeldeNorViewModel.fetchUrl(url: String) {
    // Handler index 1 of the collector receives the URL events.
    urlRepository.openUrl(url).collect(MeldeNorCollector(this, 1))
}
