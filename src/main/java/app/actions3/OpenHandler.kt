/*
 * Suspending callback that passes each ErrorResult to the owning ClimateStateUseCase's
 * commandSender.handle.
 */
package app.actions3

import app.flow3.ErrorResult

internal class OpenHandler(
    private val owner: ClimateStateUseCase
) : suspend (ErrorResult) -> Unit {
    override suspend operator fun invoke(it: ErrorResult) {
        owner.commandSender.handle(it)
    }
}
