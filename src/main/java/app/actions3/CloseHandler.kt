/*
 * Suspending callback that passes each ErrorResult to the owning ClimateStateUseCase's
 * powerSource.checkAndShow.
 */
package app.actions3

import app.flow3.ErrorResult

internal class CloseHandler(
    private val owner: ClimateStateUseCase
) : suspend (ErrorResult) -> Unit {
    override suspend operator fun invoke(it: ErrorResult) {
        owner.powerSource.checkAndShow(it)
    }
}
