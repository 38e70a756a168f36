package app.feature.report

import app.R
import app.action5.ActionRequest
import app.clipboard.ClipboardData
import app.logging.FileLogger
import app.logtext.logMessage
import app.ui9.classTag
import kotlinx.coroutines.CoroutineScope

/**
 * Copies the vehicle VIN to the clipboard and shows a confirmation message.
 * Logs a message tagged with [scope] when no VIN is available.
 */
private suspend fun VehicleEditViewModel.copyVin(scope: CoroutineScope) {
    val vin = getState().vin

    // A null VIN is only logged. Nothing is copied and no confirmation is shown.
    if (vin != null) {
        val description = resourceProvider.getString(R.string.copy_clipboard_description)
        val copiedData = ClipboardData(
            description = description,
            text = vin
        )

        snackbarController.show(
            message = copiedData
        )

        val vehicleCopiedMessage = resourceProvider.getString(R.string.vehicle_copied_to_clipboard)
        // The confirmation is sent after the clipboard data goes to snackbarController. Its result
        // is not used.
        downloadFolderStore.execute(
            ActionRequest(6, vehicleCopiedMessage, null, null),
            false
        )
    } else {
        // The tag is built from the caller's scope, not from this ViewModel.
        FileLogger.writeLog("*MS:${scope.classTag()}", 4, logMessage("No VIN provided for copy"))
    }
}
