/*
 * Publishes each render event into the loader's state, stamping its collector on success and
 * clearing the collector for errors and every other event.
 */
package app.account2

import app.flow3.SuccessResult
import app.flow3.UiEvent

class RenderObserver(val owner: VehicleDataFlowFactory) : suspend (UiEvent<*>) -> Unit {
    override suspend operator fun invoke(renders: UiEvent<*>) {
        val source = owner.owner
        source.state.value = renders
        if (renders is SuccessResult<*>) {
            source.collector.stamp()
        } else {
            source.collector.clear()
        }
    }
}
