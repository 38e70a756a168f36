/*
 * Turns an action event into a request for the executor. When the outcome is PerformAction, it
 * hands the event's error to the presenter: wrapped with the overlay's title, message and details
 * if the event has overlay data, otherwise on its own.
 */
package app.action5

import app.R
import app.events.EventHandler
import app.overlay.error.OverlayErrorData

class ActionResolver(
    private val executor: ActionExecutor,
    private val presenter: EventHandler,
) : suspend (ActionEvent) -> ActionOutcome {
    override suspend fun invoke(action: ActionEvent): ActionOutcome = resolve(action)

    suspend fun resolve(action: ActionEvent): ActionOutcome {
        // Without a message, the icon follows the error type
        val icon = if (action.message == null) {
            // Ordinal 0 gives ok, 1 gives dismiss and 2 gives icon_description; any further error
            // type throws.
            when (action.error.type.ordinal) {
                0 -> R.string.ok
                1 -> R.string.dismiss
                2 -> R.string.icon_description
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            null
        }
        // The cancel label is always R.string.cancel, and the other slots stay null.
        val request = ActionRequest(action.message, icon, null, R.string.cancel, null)
        // Passing false means a cancelled request also launches the collector before returning
        // Dismiss.
        val outcome = executor.handle(request, false)
        if (outcome == ActionOutcome.PerformAction) performAction(action)
        return outcome
    }

    suspend fun performAction(action: ActionEvent) {
        val meta = action.overlay
        // Without overlay data, the bare error is submitted instead of being wrapped as overlay
        // data.
        if (meta == null) {
            presenter.submit(action.error)
        } else {
            presenter.handle(OverlayErrorData(meta.title, meta.message, meta.details, error = action.error))
        }
    }
}
