package app.parking.ui

/**
 * Opens [url] and collects the resulting events into the retry handler of [MeldeNorViewModel].
 */
suspend fun MeldeNorViewModel.fetchUrlRetry(url: String) {
    // Handler index 3 of the collector receives the retry events.
    urlRepository.openUrl(url).collect(MeldeNorCollector(this, 3))
}
