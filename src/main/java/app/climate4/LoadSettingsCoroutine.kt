/*
 * Passes an operation's response to ChargeStatusHelper along with the garage view model's logger,
 * resources, event bus and analytics. The defaultValue callback replaces the state with a copy
 * built from the value it receives.
 */
package app.climate4

import app.emitter.OperationRequest
import app.state5.getState
import app.ui9.ChargeStatusHelper
import kotlinx.coroutines.CoroutineScope

suspend fun LoadSettingsCoroutine(
    operation: OperationRequest,
    viewModel: GarageViewModel,
    scope: CoroutineScope,
) {
    ChargeStatusHelper.handleStateWithDefaults(
        response = operation,
        analytics = viewModel.logger,
        resources = viewModel.resources,
        eventBus = viewModel.eventBus,
        eventHandler = viewModel.analytics,
        errorTracker = scope,
        defaultValue = { viewModel.setState(viewModel.getState().copy(it)) },
    )
}
