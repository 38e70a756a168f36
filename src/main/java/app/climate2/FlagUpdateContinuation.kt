/*
 * When silent-loading notification is requested, sets the settings repository's busy state to
 * whether a status is stored for the vehicle's VIN; it never emits to the collector.
 */
package app.climate2

import app.vehicle.delivery.DeliveredVehicle
import kotlinx.coroutines.flow.FlowCollector

internal class FlagUpdateContinuation(
    private val `$isSelected`: SilentLoadingParams,
    private val `this$0`: LoadFlowProvider,
    private val `$vehicle`: DeliveredVehicle,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(p1: FlowCollector<Any?>) {
        if (!`$isSelected`.isNotifySilentLoading) {
            return
        }
        val repository = `this$0`.settingsRepository
        val isLoading = repository.hasBelroZoStatus(`$vehicle`.vin.value)
        repository._busy.value = isLoading
    }
}
