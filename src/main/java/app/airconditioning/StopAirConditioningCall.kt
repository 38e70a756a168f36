/*
 * Stops air conditioning for a vin, loading the API from the repository per invocation.
 */
package app.airconditioning

import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningApi

class StopAirConditioningCall(
    val repository: AirConditioningRepository,
    val vin: String,
) {
    suspend operator fun invoke() = (repository.apiProvider.loadNext() as AirConditioningApi).stopAirConditioning(vin)
}
