package billing.address

import app.events8.AsyncEvent
import app.flow3.SuccessResult
import app.wakeup.WakeUpProgress
import app.wakeup.WakeUpState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A map over [upstream] whose step [kind] picks (as [FlowWrapper]), for the vehicle sources of app.vehicle5:
 * 22 (VehicleStateLoader) passes on the selected vehicle's successful loads only (the feature gate reads each as a
 * SuccessResult of the delivered vehicle); 23 (UpdateBatterySupportAction) gives the operation of each successful
 * result of the battery support update and null otherwise (the switched flow after it drops the nulls);
 * 24 (VehicleConnectionStatusAction) gives the car's wake-up progress from each parsed connection status event
 * (Unknown for a failed parse or an event without it). Any other kind throws.
 */
class MappedFlow(private val upstream: Flow<*>, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            22 -> upstream.collect { value -> if (value is SuccessResult<*>) collector.emit(value) }
            23 -> upstream.collect { value -> collector.emit((value as? SuccessResult<*>)?.value) }
            24 -> upstream.collect { value ->
                val event = (value as? SuccessResult<*>)?.value as? AsyncEvent<*>
                collector.emit((event?.data as? WakeUpState)?.progress ?: WakeUpProgress.Unknown)
            }
            else -> throw IllegalStateException("billing.address.MappedFlow kind $kind left out")
        }
    }
}
