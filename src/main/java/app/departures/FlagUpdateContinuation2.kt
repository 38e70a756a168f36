/*
 * When silent-loading notification is requested, casts the use case's host to the plan repository
 * and sets its loading state to whether a plan exists for the vehicle's VIN; it never emits to the
 * collector.
 */
package app.departures

import app.departure.DeparturePlanRepository
import app.vehicle.delivery.DeliveredVehicle
import kotlinx.coroutines.flow.FlowCollector

internal class FlagUpdateContinuation2(
    private val `$isSelected`: DepartureParams,
    private val `this$0`: DepartureFlowUseCase,
    private val `$vehicle`: DeliveredVehicle,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(p1: FlowCollector<Any?>) {
        if (!`$isSelected`.isNotifySilentLoading) {
            return
        }
        val repository = `this$0`.host as DeparturePlanRepository
        val hasPlan = repository.hasPlan(`$vehicle`.vin.value)
        repository._isLoading.value = hasPlan
    }
}
