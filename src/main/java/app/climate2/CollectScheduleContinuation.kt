/*
 * Passes each received error result to the handler's charging dialog flow via checkAndShow.
 */
package app.climate2

import app.flow3.ErrorResult

internal class CollectScheduleContinuation(
    private val `this$0`: StartAuxiliaryHandler,
) : suspend (ErrorResult) -> Unit {
    override suspend fun invoke(p1: ErrorResult) {
        `this$0`.chargingDialogFlow.checkAndShow(p1)
    }
}
