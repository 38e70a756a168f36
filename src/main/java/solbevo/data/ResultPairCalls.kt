package solbevo.data

import app.vehicle.delivery.Vin
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningApi
import kotlinx.coroutines.flow.Flow

/**
 * Stops the active ventilation of [vin]: one request through the pair's requester, on the air
 * conditioning API that its loader hands out, as a flow of one settled result.
 */
fun ResultPair.stopActive(vin: Vin): Flow<*> =
    first.request { second.loadNext<AirConditioningApi>().stopSolbeVo(vin.value) }
