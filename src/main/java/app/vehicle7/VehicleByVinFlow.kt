package app.vehicle7

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

class VehicleByVinFlow(private val repository: PartnerService, private val vin: String) : suspend (FlowCollector<DeliveredVehicleDetail?>) -> Unit {

     /**
      * Cold flow: the DAO is resolved and the query subscribed only when collected.
      */
     operator fun invoke(): Flow<DeliveredVehicleDetail?> =  flow {
        val vehicleDao = repository.localStore.loadNext<VehicleDetailDao>()
        emitAll(vehicleDao.getVehicleFlow(vin))

    }

    /** The form that app.vehicle.flow.VehicleFetchCoroutine builds as the block of flow(...); [continuation] is unused. */
    constructor(repository: PartnerService, vin: String, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
        this(repository, vin)

    /** As the block of flow(...): emits what [invoke] emits to [collector]. */
    override suspend fun invoke(collector: FlowCollector<DeliveredVehicleDetail?>) {
        collector.emitAll(invoke())
    }
}
