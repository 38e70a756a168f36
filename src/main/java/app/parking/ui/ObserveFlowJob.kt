package app.parking.ui

import app.queries.Json

/**
 * Collects the traffic updates of [MeldeNorViewModel].
 */
suspend fun MeldeNorViewModel.observeFlow() {
    // Handler index 0 of the collector receives these traffic updates.
    traffic.observe(Json).collect(MeldeNorCollector(this, 0))
}
