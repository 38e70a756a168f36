package app.commission.query

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Nothing runs until collection, and each collector gets its own DAO lookup and query
 * subscription.
 */
class ObserveCheckPoints(
    private val repository: OrderedVehicleSync,
    private val commissionId: String,
) {
    // The DAO is fetched on collection, then its query flow is forwarded.
    operator fun invoke() = flow {
        emitAll(repository.vehicleProvider.loadNext<CheckPointDao>().observeSingleBy(commissionId))
    }
}
