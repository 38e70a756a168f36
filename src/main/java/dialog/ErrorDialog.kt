package dialog

import app.data.RequestHandler
import app.events.EventHandler
import warning.WarningData

/**
 * Shows [ErrorDialogRequest]s through the screen's existing dialog channels: a request with its own title and
 * buttons goes to the warning dialog queue ([warnings], which suspends until the user answers and returns the
 * answer), a bare error to the error overlay ([overlays], which returns once the overlay has taken it).
 */
class ErrorDialog(
    private val warnings: RequestHandler,
    private val overlays: EventHandler,
) {
    suspend fun resolve(request: ErrorDialogRequest): Any? {
        val title = request.errorTitle
        val buttons = request.errorButton
        if (title == null || buttons == null) {
            overlays.submit(request.errorResult)
            return null
        }
        val warning = WarningData(
            title = title,
            description = buttons.primaryText,
            positiveText = buttons.secondaryText,
            negativeText = buttons.cancelText,
        )
        return warnings.handle(warning)
    }
}
