/*
 * Suspending callback that passes each ErrorResult to the owning UnsupportedSuspendAction's
 * reporter.checkAndShow.
 */
package app.actions3

import app.flow3.ErrorResult

internal class ResetHandler(
    private val owner: UnsupportedSuspendAction
) : suspend (ErrorResult) -> Unit {
    override suspend operator fun invoke(it: ErrorResult) {
        owner.reporter.checkAndShow(it)
    }
}
