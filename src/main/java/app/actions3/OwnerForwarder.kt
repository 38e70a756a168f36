/*
 * Passes an error result to send on the owner's store, suspending until the send returns.
 */
package app.actions3

import app.flow3.ErrorResult

class OwnerForwarder(
    private val owner: VehicleStateProvider
) {

    suspend operator fun invoke(
        errorResult: ErrorResult
    ) = with(owner) {
        store.send(errorResult)
    }
}
