package app.garage

import Eu.F_2
import app.climate4.CommandProcessor
import app.flow6.SourceLoadAction
import app.heating.SuspendActionLambda
import app.session.VehicleSessionStore
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the selected vehicle from the session store and hands each value to a CommandProcessor
 * bound to the view model.
 */
class VehicleStateCollector(
    private val sourceLoadAction: SourceLoadAction,
    private val viewModel: VehicleStateViewModel
) {
    suspend fun collectVehicleStates(coroutineScope: CoroutineScope) {
        // The store must be a VehicleSessionStore; any other store type makes this cast throw.
        val selectedVehicle = F_2.o(F_2.C((sourceLoadAction.store as VehicleSessionStore).selectedVehicle, SuspendActionLambda(null, sourceLoadAction, 18)))
        selectedVehicle.collect(CommandProcessor(viewModel, 8))
    }
}
