/*
 * Asks the user through a titled confirmation dialog whether to act and, only on an affirmative
 * result, dispatches the vehicle event handler and updates SuspendHandler.
 */
package app.vehicle.ui3

import app.R
import app.action3.SuspendHandler
import app.ui9.StateUpdater
import dialog.ActionRequest
import dialog.ActionResult
import kotlinx.coroutines.CoroutineScope

internal suspend fun VehicleViewModel.handleActionResult(scope: CoroutineScope) {
    val actionResult = executeAction.execute(
        ActionRequest(
            title = plainGroup.getString(R.string.user_car_dialog_title),
            subtitle = plainGroup.getString(R.string.user_car_dialog_message)
        ),
        false
    )
    // Every other result ends the call with no further effect.
    if (actionResult == ActionResult.PerformAction) {
        StateUpdater.dispatch(scope, vehicleEventHandler::handle)
        SuspendHandler.update(vehicleControlEventType)
    }
}
