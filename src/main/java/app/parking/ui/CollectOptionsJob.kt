package app.parking.ui

import app.queries.Json

/**
 * Collects the traffic updates of [MeldeNorViewModel] into its second handler.
 */
suspend fun MeldeNorViewModel.collectOptions() {
    // Same source as observeFlow, but handler index 2 receives the updates.
    traffic.observe(Json).collect(MeldeNorCollector(this, 2))
}
