/*
 * Starts an activity from an intent and reports the outcome through emitOnce on the event hub: an
 * error carrying the message if starting fails, otherwise a success.
 */
package app.launcher

import android.content.Context
import android.content.Intent
import app.compose.util.FailureMessage
import app.events3.EventHub
import app.events3.emitOnce
import app.flow3.ErrorResult
import app.flow3.SuccessResult

class IntentLauncher(
    val context: Context,
    val messenger: EventHub
) {

    suspend fun launchIntent(intent: Intent?, message: String) {
        try {
            // A null intent throws here, so it is reported like a failed start.
            val checkedIntent = requireNotNull(intent)
            context.startActivity(checkedIntent)
        } catch (e: Exception) {
            messenger.emitOnce(ErrorResult(cause = FailureMessage(message, null)))
            return
        }
        messenger.emitOnce(SuccessResult(Unit))
    }
}
