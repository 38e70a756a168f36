/*
 * Shows an error dialog for a failed result, choosing its wording by the type of the result's
 * cause. Vehicle-not-found and delivery-service causes each get their own title and three buttons
 * built from plainGroup strings, while any other cause falls back to a request carrying only the
 * error result. All three branches go through errorDialog.resolve, so they differ only in the text
 * they pass.
 */
package app.vehicle.ui3

import app.R
import app.flow3.ErrorResult
import app.vehicle.delivery.DeliveryServiceException
import app.vehicle.delivery.VehicleNotFoundException
import dialog.DialogButtons
import dialog.ErrorDialogRequest

internal suspend fun VehicleViewModel.handleErrorDialog(errorResult: ErrorResult) {
    // The type checks run in order, so a cause matching both exception types takes this
    // vehicle-not-found branch.
    if (errorResult.cause is VehicleNotFoundException) {
        errorDialog.resolve(
            request = ErrorDialogRequest(
                errorResult = errorResult,
                errorTitle = plainGroup.getString(R.string.remote_gen_error_dialog_vehicle_not_found_title),
                errorButton = DialogButtons(
                    primaryText = plainGroup.getString(R.string.remote_gen_error_dialog_vehicle_not_found_title),
                    secondaryText = plainGroup.getString(R.string.remote_gen_error_dialog_vehicle_not_found_primary_action),
                    cancelText = plainGroup.getString(R.string.remote_gen_error_dialog_cancel_action)
                )
            )
        )
    } else if (errorResult.cause is DeliveryServiceException) {
        errorDialog.resolve(
            request = ErrorDialogRequest(
                errorResult = errorResult,
                errorTitle = plainGroup.getString(R.string.remote_gen_error_dialog_delivery_service_msg_title),
                errorButton = DialogButtons(
                    primaryText = plainGroup.getString(R.string.remote_gen_error_dialog_delivery_service_msg_title),
                    secondaryText = plainGroup.getString(R.string.remote_gen_error_dialog_delivery_service_msg_primary_action),
                    cancelText = plainGroup.getString(R.string.remote_gen_error_dialog_cancel_action)
                )
            )
        )
    } else {
        // Title and buttons are left to ErrorDialogRequest's default values.
        errorDialog.resolve(
            request = ErrorDialogRequest(
                errorResult = errorResult
            )
        )
    }
}
