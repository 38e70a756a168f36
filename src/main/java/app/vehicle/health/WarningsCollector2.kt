package app.vehicle.health

import app.action3.asFlow
import app.screens2.withMinimumLoading

internal class WarningsUpdateCollector(private val viewModel: WarningsViewModel) {
    suspend operator fun invoke() {
        // The minimum-loading wrapper sits before the collector, so every update goes through it
        // first. Kind 1 maps the updates' loading and error into the refresh and error fields.
        viewModel.updatesSource.asFlow().withMinimumLoading().collect(ActionCollector(viewModel, 1))
    }
}
