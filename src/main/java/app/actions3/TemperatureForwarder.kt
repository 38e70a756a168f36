/*
 * Sends an error result to the store of a ServiceEventProvider owner, suspending until send
 * returns.
 */
package app.actions3

import app.flow3.ErrorResult

class TemperatureForwarder(
    private val owner: ServiceEventProvider
) {

    suspend operator fun invoke(
        errorResult: ErrorResult
    ) = with(owner) {
        store.send(errorResult)
    }
}
