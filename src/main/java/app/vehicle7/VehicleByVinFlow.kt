package app.vehicle7

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class VehicleByVinFlow(private val repository: PartnerService, private val vin: String) {

     /**
      * Cold flow: the DAO is resolved and the query subscribed only when collected.
      */
     operator fun invoke(): Flow<DeliveredVehicleDetail?> =  flow {
        val vehicleDao = repository.localStore.loadNext<VehicleDetailDao>()
        emitAll(Eu.l_2(vehicleDao.getVehicleFlow(vin), 3))

    }
}
