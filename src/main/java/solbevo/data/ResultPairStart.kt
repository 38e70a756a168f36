package solbevo.data

import app.vehicle.delivery.Vin
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningApi
import kotlinx.coroutines.flow.Flow

/**
 * Starts the active ventilation of [vin]: one request through the pair's requester, on the air conditioning API that
 * its loader hands out, as a flow of one settled result (the counterpart of [stopActive]).
 */
fun ResultPair.startActive(vin: Vin): Flow<*> =
    first.request { second.loadNext<AirConditioningApi>().startSolbeVo(vin.value) }
