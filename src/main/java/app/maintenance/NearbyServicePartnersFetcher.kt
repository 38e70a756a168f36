/*
 * Searches service partners by brand name through the maintenance API; coordinates come from the
 * optional location, so a null location sends null latitude and longitude.
 */
package app.maintenance

import app.location.GeoLocation
import cz.prinenix.api.bff_vehicle_maintenance.v3.VehicleMaintenanceApi

class NearbyServicePartnersFetcher(
    private val dependencies: ScreenDependencies,
    private val brand: String,
    private val location: GeoLocation?,
) {

    suspend operator fun invoke() = with(dependencies) {
        repository.loadNext<VehicleMaintenanceApi>().getServicePartners(
            searchQuery = brand,
            latitude = location?.latitude,
            longitude = location?.longitude
        )
    }
}
