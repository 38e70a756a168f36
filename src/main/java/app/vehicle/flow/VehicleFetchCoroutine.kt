/*
 * A suspend function object that a flow-mapping stage invokes with a collector and an upstream
 * value; what it does depends on the step it was built with. At step 0 it takes a Vin, builds a
 * flow from VehicleByVinFlow over dependencies.statusFlow and the VIN string, and collects that
 * flow into the outer collector through a MultiStepCollector. At any other step it takes a
 * UiEvent. A success stamps the validity tracker and switches to the flow from
 * owner.wakeUpIfNeeded, while errors and Loading pass through unchanged.
 */
package app.vehicle.flow

import kotlinx.coroutines.flow.FlowCollector
import app.collect.FlowUtils
import app.collect.MultiStepCollector
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.Vin
import app.vehicle7.VehicleByVinFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class VehicleFetchCoroutine(private val dependencies: VehicleStatusProvider) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /** The step the Java flow (VehicleStatusProvider) maps with: 0 fetches by VIN, any other handles the fetched event. */
    private var step = 0

    /** As VehicleStatusProvider builds it for FlowUtils.mapWith (no continuation yet). */
    constructor(completion: kotlin.coroutines.Continuation<*>?, dependencies: VehicleStatusProvider, step: Int) : this(dependencies) {
        this.step = step
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val target = collector as FlowCollector<Any>
        // The value's type must match the step: a non-Vin at step 0 or a non-UiEvent otherwise
        // throws ClassCastException.
        if (step == 0) fetchByVin(target, value as Vin) else handleEvent(target, value as UiEvent<*>)
    }

    suspend fun fetchByVin(collector: FlowCollector<Any>, vin: Vin) {
        val vinValue = vin.value
        val partnerService = dependencies.statusFlow
        FlowUtils.ensureActive(collector)
        val mapped = flow(VehicleByVinFlow(partnerService, vinValue, null))
        val mapCollector = MultiStepCollector(collector, partnerService, vinValue, 9)
        mapped.collect(mapCollector)
    }

    suspend fun handleEvent(collector: FlowCollector<Any>, event: UiEvent<*>) {
        val mapped = when (event) {
            is SuccessResult<*> -> {
                // The success payload must be a DeliveredVehicle, and the tracker is stamped
                // before the wake-up flow is requested.
                val resolved = (event as SuccessResult<Any>).value as DeliveredVehicle
                dependencies.mapper.validityTracker.stamp()
                dependencies.owner.wakeUpIfNeeded(resolved) as Flow<*>
            }
            is ErrorResult -> flowOf(event)
            is Loading -> flowOf(Loading)
        }

        // Every item from the chosen flow is forwarded to the same downstream collector.
        FlowUtils.emitAll(mapped, collector)
    }
}
