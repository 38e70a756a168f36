package actions

import app.action5.ActionExecutor
import app.action5.ActionOutcome
import app.snackbar.SnackbarMessage

/**
 * The requests that an [ActionExecutor] shows (app.action5.ActionRequest, a snackbar message),
 * built under the names their callers use.
 */
object ActionRequest {
    /** A plain message showing [text] (a recognised or error text). */
    @JvmStatic
    fun SendMessage(text: Any?): SnackbarMessage = SnackbarMessage(userMessage = text?.toString())
}

/** [ActionExecutor.execute] with the flag under the name `awaitAck` (whether the message waits for its confirmation). */
suspend fun ActionExecutor.execute(action: SnackbarMessage, awaitAck: Boolean): ActionOutcome =
    execute(action, showConfirmation = awaitAck)
