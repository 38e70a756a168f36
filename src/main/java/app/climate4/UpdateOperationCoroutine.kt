/*
 * Hands an operation request to ChargeStatusHelper.handleState together with the view model's
 * stores, clock, strings and scope, with updateOperationState passed as a function reference.
 */
package app.climate4

import kotlinx.coroutines.CoroutineScope
import app.emitter.OperationRequest
import app.ui9.ChargeStatusHelper

private suspend fun updateOperationCoroutine(
    operationRunner: OperationRequest,
    viewModel: ThermostatViewModel,
    scope: CoroutineScope
) {
    // The fire-and-forget flag is read once, before the call, and passed as a plain value.
    val isFireAndForget = (viewModel.state as ViewState).isFireAndForgetEnabled
    ChargeStatusHelper.handleState(
        operationRunner,
        viewModel.connectionStore,
        viewModel.clockSource,
        viewModel.prefStore,
        viewModel.stringResource,
        scope,
        viewModel::updateOperationState,
        null,
        isFireAndForget
    )
}
