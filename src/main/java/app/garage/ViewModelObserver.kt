/*
 * Feeds every vehicle-topic bus event into a CarsCollector of kind 1.
 */
package app.garage

import app.topics.VehicleTopic

class ViewModelObserver(private val viewModel: RouteViewModel) {

    suspend fun observe() {
        viewModel.eventBus.subscribe(VehicleTopic).collect(CarsCollector(viewModel, 1))
    }
}
