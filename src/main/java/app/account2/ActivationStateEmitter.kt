/*
 * Forwards UI events to an upstream collector, dropping error events whenever the account
 * resolver's current VIN is already held in the owner's session.
 */
package app.account2

import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.vehicle.delivery.Vin
import kotlinx.coroutines.flow.FlowCollector

class ActivationStateEmitter(
    val upstream: FlowCollector<UiEvent<*>>,
    val owner: ResolveAction
) : FlowCollector<UiEvent<*>> {
    override suspend fun emit(value: UiEvent<*>) {
        // Errors are dropped while the session holds the current VIN
        val current = owner.resolver.fetchAccount() as? SuccessResult<*>
        // A non-success account result leaves this false, so errors then pass through unchanged.
        val isVinKnown = current != null && owner.session.contains((current.value as Vin).value)

        if (value is ErrorResult && isVinKnown) return

        upstream.emit(value)
    }
}
