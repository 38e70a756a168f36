/*
 * Launches an event update for the view model, then collects the status flow for one card into a
 * state collector, with minimum loading applied.
 */
package app.garage

import app.flow12.CreateBackupCall
import app.screens2.withMinimumLoading
import app.ui9.StateUpdater
import app.vehicle.delivery.Vin
import kotlinx.coroutines.CoroutineScope

suspend fun collectVehicleStatus(
    scope: CoroutineScope,
    card: VehicleCard,
    viewModel: GuestViewModel
) {
    StateUpdater.launch(scope, EventData(viewModel, 4))
    // The card's id must be a Vin here, since any other identifier fails the cast.
    viewModel.userRepository(
            vin = (card.id as Vin).value,
            vehicleName = card.vehicleName
    ).withMinimumLoading().collect(
        BraveLinState(
            viewModel = viewModel,
            kind = 2
        )
    )
}
