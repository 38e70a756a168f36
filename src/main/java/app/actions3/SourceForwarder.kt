/*
 * Sends an error result to the controller's commandSender and serves as the retry callback that
 * AirConditionerController passes to withRetry.
 */
package app.actions3

import app.flow3.ErrorResult

class SourceForwarder(
    private val owner: AirConditionerController
) : suspend (ErrorResult) -> Unit {

    override suspend operator fun invoke(
        errorResult: ErrorResult
    ) = with(owner) {
        commandSender.send(errorResult)
    }
}
