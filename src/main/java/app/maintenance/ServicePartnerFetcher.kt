/*
 * Fetches one service partner by its id from the vehicle maintenance API, which it obtains from
 * the repository when invoked.
 */
package app.maintenance

import cz.prinenix.api.bff_vehicle_maintenance.v3.VehicleMaintenanceApi

class ServicePartnerFetcher(
    private val dependencies: ScreenDependencies,
    private val partnerId: String,
) {

    suspend operator fun invoke() = with(dependencies) {
        repository.loadNext<VehicleMaintenanceApi>().getServicePartner(
            servicePartnerId = partnerId,
        )
    }
}
