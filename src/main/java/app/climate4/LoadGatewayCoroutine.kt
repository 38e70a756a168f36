/*
 * Routes an error result: rate-limited errors go to the charging dialogs, and others go to the
 * event handler unless their cause is Unknown.
 */
package app.climate4

import app.flow3.DataResult
import app.flow3.ErrorResult
import app.ui9.isRateLimited
import app.vehicle.delivery.DeliveryState

suspend fun LoadGatewayCoroutine(
    error: DataResult,
    viewModel: SettingsViewModel
) {
    if ((error as ErrorResult).isRateLimited()) {
        viewModel.chargingDialogs.checkAndShow(error)
    } else if (error.cause != DeliveryState.Unknown) {
        viewModel.eventHandler.submit(error)
    }
}
