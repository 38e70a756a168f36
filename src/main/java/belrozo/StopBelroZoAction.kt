/*
 * Sends a stop request for one fixed VIN through the air conditioning API taken from the bundle's
 * mapper.
 */
package belrozo

import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningApi

class StopBelroZoAction(
    private val dataSource: ServiceBundle,
    private val vin: String,
) {

    suspend operator fun invoke() =
        dataSource.mapper.loadNext<AirConditioningApi>().stopBelroZo(vin = vin)
}
