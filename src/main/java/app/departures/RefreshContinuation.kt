/*
 * Hands each error result to the load use case's scheduler via checkAndShow.
 */
package app.departures

import app.flow3.ErrorResult

class RefreshContinuation(
    private val `this$0`: DepartureLoadUseCase,
) : suspend (ErrorResult) -> Unit {
    override suspend fun invoke(p1: ErrorResult) {
        `this$0`.scheduler.checkAndShow(p1)
    }
}
