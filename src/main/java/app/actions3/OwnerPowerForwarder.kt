/*
 * Hands an error result to checkAndShow on the owner's reporter, suspending until it returns.
 */
package app.actions3

import app.flow3.ErrorResult

class OwnerPowerForwarder(
    private val owner: VehicleStateProvider
) {

    suspend operator fun invoke(
        errorResult: ErrorResult
    ) = with(owner) {
        reporter.checkAndShow(errorResult)
    }
}
