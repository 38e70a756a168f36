package binding

import app.pins.CarPinLookup
import app.pins.PinSearchFlow
import app.vehicle.delivery.Vin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.Continuation

/**
 * The transformLatest step of [PinSearchFlow.search] (kind 12): for each selected vehicle's VIN, the backup named
 * [input] is requested for that vehicle (CarPinLookup over the flow's binding) and the request's events (loading,
 * then the settled result, as BackupEventCollector reads them) are passed on. A newer VIN cancels the running
 * request.
 */
internal class DoorLockBinding(
    private val owner: PinSearchFlow,
    private val input: String,
) : suspend (FlowCollector<Any?>, Any) -> Unit {

    /** The release build's shape: a completion (always null) first and the kind last (always 12). */
    constructor(completion: Continuation<*>?, owner: PinSearchFlow, input: String, kind: Int) : this(owner, input) {
        check(kind == 12) { "DoorLockBinding kind $kind left out" }
    }

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any) {
        val vin = value as Vin
        collector.emitAll(CarPinLookup(owner.binding)(vin.value, input))
    }
}
