package billing.address

import app.flow3.SuccessResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A map over [upstream] whose step [kind] picks (the map flows of this package share one shape, as [FlowWrapper] and
 * [TransformedFlow]). Kind 29, the one ChargingUpdateAction builds: the car operations of a command's subscription
 * (ApiClient2.subscribe's results), each operation that the backend reported passed on, a failed poll dropped (the
 * tile that watches them shows its own errors).
 */
class CommissionWithSpecs(private val upstream: Flow<*>, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            29 -> upstream.collect { value -> if (value is SuccessResult<*>) collector.emit(value.value) }
            else -> throw IllegalStateException("CommissionWithSpecs kind $kind left out")
        }
    }
}
