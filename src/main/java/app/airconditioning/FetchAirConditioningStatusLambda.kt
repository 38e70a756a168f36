/*
 * Asks the remote air-conditioning API for one vin's status; nothing is stored here.
 */
package app.airconditioning
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningApi

suspend fun AirConditioningRepository.fetchAirConditioningStatus(vin: String) =
    apiProvider
        .loadFirst<AirConditioningApi>()
        .getAirConditioning(vin)
