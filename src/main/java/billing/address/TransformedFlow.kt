package billing.address

import app.booking.model.ServiceData
import app.flow3.SuccessResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A map over [upstream] whose step [kind] picks (the map flows of this package share one shape;
 * [FlowMapper] holds kind 7). Kind 6, the one ServiceDataSource builds: each service data result
 * becomes the id of its service partner, the selected partner that CountryMatchCheck compares with
 * the vehicle's partner and the booking flow books with; a result without data or without a
 * partner (loading, error) gives null.
 */
class TransformedFlow(private val upstream: Flow<Any>, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            6 -> upstream.collect { value ->
                val data = (value as? SuccessResult<*>)?.value as? ServiceData
                collector.emit(data?.servicePartner?.id)
            }
            else -> throw IllegalStateException("TransformedFlow kind $kind left out")
        }
    }
}
