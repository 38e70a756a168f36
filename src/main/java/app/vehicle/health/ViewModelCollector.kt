/*
 * Collects the view model's healthUpdates flow into a ParkingMapCollector built from the view
 * model and 6. It suspends until that flow completes.
 */
package app.vehicle.health

import app.action3.unwrap
import app.mapplaces.flow.ParkingMapCollector
import kotlinx.coroutines.CoroutineScope

internal class ViewModelCollector(
    private val viewModel: VehicleHealthViewModel,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.healthUpdates.unwrap().collect(ParkingMapCollector(viewModel, 6))
    }
}
