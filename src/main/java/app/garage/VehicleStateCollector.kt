package app.garage

import app.climate4.CommandProcessor
import app.flow6.SourceLoadAction
import app.heating.SuspendActionLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects the selected vehicle from the session store and hands each value to a CommandProcessor
 * bound to the view model.
 */
class VehicleStateCollector(
    private val sourceLoadAction: SourceLoadAction,
    private val viewModel: VehicleStateViewModel
) {
    /** As the view model (Java) builds it, with the empty continuation slot of the lambda it was. */
    constructor(sourceLoadAction: SourceLoadAction, viewModel: VehicleStateViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?) :
        this(sourceLoadAction, viewModel)

    suspend fun collectVehicleStates(coroutineScope: CoroutineScope) {
        // The selected vehicle as the source load action builds it: each identifier remapped, repeats dropped.
        val selectedVehicle = sourceLoadAction.invoke() as Flow<Any?>
        selectedVehicle.collect(CommandProcessor(viewModel, 8))
    }
}
