package app.vehicle.health

import app.action3.asFlow
import app.screens2.withMinimumLoading

internal class WarningsCollector(private val viewModel: WarningsViewModel) {
    suspend operator fun invoke() {
        // The minimum-loading wrapper sits before the collector, so every update goes through it
        // first.
        viewModel.updatesSource.asFlow().withMinimumLoading().collect(ActionCollector(viewModel))
    }
}
