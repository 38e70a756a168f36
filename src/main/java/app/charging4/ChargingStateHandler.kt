package app.charging4

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each value of a charge settings flow to its [owner]; [kind] says which: 1 is the vehicle's charging state
 * (a UiEvent of the charging data), which the owner maps to its screen state. Any other kind is unknown.
 */
class ChargingStateHandler(private val owner: ChargingViewModel, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> owner.onChargingState(value)
            else -> throw IllegalArgumentException("No ChargingStateHandler branch for kind $kind")
        }
    }
}
