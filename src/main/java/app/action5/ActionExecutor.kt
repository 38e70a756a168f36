/*
 * Runs action requests through the flow and turns a cancellation into a Dismiss outcome instead of
 * propagating it. Outside single-shot mode, a cancellation also launches an ActionCollector on the
 * default scope, which emits null into the flow's source.
 */
package app.action5

import app.dispatch3.DefaultScope
import app.logging.FileLogger
import app.messages.MessageFormatter
import app.logging.describe
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class ActionExecutor(val flow: ActionFlow) : suspend (ActionRequest) -> ActionOutcome {
    override suspend fun invoke(request: ActionRequest): ActionOutcome = handle(request, false)

    suspend fun handle(request: ActionRequest, singleShot: Boolean): ActionOutcome {
        return try {
            flow.perform(request)
        } catch (e: CancellationException) {
            // A cancelled request is logged and treated as dismissed
            FileLogger.writeLog("*MS:${describe()}", 4, MessageFormatter.format("${e.message}"))
            // In single-shot mode the flow source is left untouched after a cancellation.
            if (!singleShot) {
                DefaultScope.instance.launch(block = ActionCollector(this))
            }
            ActionOutcome.Dismiss
        }
    }

    /** [handle] under the names its callers use. */
    suspend fun show(message: ActionRequest, isSuccess: Boolean): ActionOutcome = handle(message, isSuccess)

    /**
     * Same as show: the flag is passed as singleShot, so true skips the collector launch on
     * cancellation.
     */
    suspend fun execute(action: ActionRequest, showConfirmation: Boolean): ActionOutcome = handle(action, showConfirmation)
}
