package app.actions3

import app.flow3.ErrorResult

/**
 * The climate state use case's retry step: a retryable failure goes out through the use case's
 * command sender, as SourceForwarder does for the air conditioner.
 */
class ChargingViewModel2(
    private val owner: ClimateStateUseCase
) : suspend (ErrorResult) -> Unit {
    override suspend operator fun invoke(errorResult: ErrorResult) {
        owner.commandSender.send(errorResult)
    }
}
