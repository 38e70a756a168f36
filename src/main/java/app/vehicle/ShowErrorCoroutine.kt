/*
 * Sends the given error to the vehicle state flow as an action event, with the odometer update
 * title as its message.
 */
package app.vehicle

import app.R
import app.action5.ActionEvent
import app.flow3.ErrorReason
import app.flow3.ErrorResult
import app.polling.AndroidResources

internal class ShowErrorCoroutine(
    private val viewModel: VehicleViewModel,
    private val error: ErrorResult
) {

    suspend operator fun invoke() {
        val title = (viewModel.resources as AndroidResources).getString(R.string.odometer_error_update_title)

        // takeIf makes the message null for a MissingInternet error, so that event carries no
        // title.
        viewModel.vehicleStateFlow.resolve(
            ActionEvent(
                error = error,
                message = title.takeIf { error.type != ErrorReason.MissingInternet }
            )
        )
    }

}
