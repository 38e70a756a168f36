package app.actions3

import app.flow3.ErrorResult

class SourceForwarder(
    private val owner: AirConditionerController
) {

    /**
     * Sends a retryable failure through the owner's command sender.
     */
    suspend operator fun invoke(
        errorResult: ErrorResult
    ) = with(owner) {
        commandSender.send(errorResult)
    }
}
