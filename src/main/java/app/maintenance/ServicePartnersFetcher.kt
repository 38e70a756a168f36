/*
 * Lists service partners around fixed, non-null coordinates through the same getServicePartners
 * call as the nearby search, but without a search query.
 */
package app.maintenance

import cz.prinenix.api.bff_vehicle_maintenance.v3.VehicleMaintenanceApi

class ServicePartnersFetcher(
    private val dependencies: ScreenDependencies,
    private val latitude: Double,
    private val longitude: Double
) {

    suspend operator fun invoke() = with(dependencies) {
        repository.loadNext<VehicleMaintenanceApi>().getServicePartners(
            latitude = latitude,
            longitude = longitude
        )
    }
}
