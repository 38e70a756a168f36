package app.climate4

import app.emitter.OperationRequest
import app.ui9.ChargeStatusHelper
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the progress of one of the heater tile's operation requests ([StateEmitter2] launches one per request in
 * the view model's scope; none, an operation not run, shows nothing), as ChargeStatusHelper.handleState does for the
 * climate screens: a notice while it runs,
 * the warning or the error overlay through the tile's channels. A request that completed successfully reloads the
 * air conditioning status, the tile's callback after an operation ends ([ObstacleArea] kind 1).
 */
class LatestMove(
    private val request: OperationRequest?,
    private val viewModel: GarageViewModel,
) : suspend (CoroutineScope) -> Unit {
    // Built with a trailing completion argument, as a fresh coroutine block is; it is not needed here.
    constructor(request: OperationRequest?, viewModel: GarageViewModel, completion: Continuation<*>?) : this(request, viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // None while the operation has not run (each request flow starts with null): nothing to show
        val request = request ?: return
        ChargeStatusHelper.handleState(
            request,
            viewModel.actionExecutor,
            viewModel.eventHandler,
            viewModel.requestHandler,
            viewModel.stringResource,
            scope,
            onNoAction = ObstacleArea(viewModel, 1),
        )
    }
}
