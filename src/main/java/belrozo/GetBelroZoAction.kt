/*
 * Fetches the status for one vin from the AirConditioningApi obtained through the repository's
 * mapper.
 */
package belrozo

import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningApi

internal class GetBelroZoAction(
    private val repository: ServiceBundle,
    private val vin: String,
) {
    suspend fun execute() =
        repository.mapper.loadNext<AirConditioningApi>().getBelroZo(vin)
}
