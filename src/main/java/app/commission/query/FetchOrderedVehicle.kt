/*
 * Each call loads a GarageApi from the config and fetches the ordered vehicle for commissionId.
 */
package app.commission.query

import cz.prinenix.api.bff_garage.v2.GarageApi

class FetchOrderedVehicle(
    private val repository: ClientConfig,
    private val commissionId: String,
) {
    suspend operator fun invoke() = repository.config.loadNext<GarageApi>().getOrderedVehicle(commissionId)
}
