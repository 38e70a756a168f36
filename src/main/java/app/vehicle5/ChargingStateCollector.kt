package app.vehicle5

import app.vehicle.delivery.DeliveredVehicle
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the charging state stream of [VehicleFlowFactory.repository] once [vehicle]'s home render has been
 * emitted: each charging state (null when none is stored) goes into [sink], the flow that also carries the render.
 */
class ChargingStateCollector(val vehicle: DeliveredVehicle, private val sink: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        sink.emit(value)
    }
}
