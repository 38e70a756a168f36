/*
 * Sends an error result to checkAndShow on the reporter of a ServiceEventProvider owner.
 */
package app.actions3

import app.flow3.ErrorResult

class PowerForwarder(
    private val owner: ServiceEventProvider
) {

    suspend operator fun invoke(
        errorResult: ErrorResult
    ) = with(owner) {
        reporter.checkAndShow(errorResult)
    }
}
