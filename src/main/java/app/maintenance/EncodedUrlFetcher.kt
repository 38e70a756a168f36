/*
 * Requests an encoded URL for one service partner and feature from the vehicle maintenance API,
 * forwarding the request's country, mileage, licence plate and VIN.
 */
package app.maintenance

import app.market.texts.EncodedUrlRequest
import cz.prinenix.api.bff_vehicle_maintenance.v3.VehicleMaintenanceApi

class EncodedUrlFetcher(
    private val dependencies: ScreenDependencies,
    private val request: EncodedUrlRequest
) {

    /**
     * The API comes from the repository on each call; personal info is always requested, and vin
     * sends its unwrapped value or null.
     */
    suspend operator fun invoke() = with(dependencies) {
        repository.loadNext<VehicleMaintenanceApi>().getEncodedUrl(
            servicePartnerId = request.servicePartnerId,
            feature = request.feature,
            countryCode = request.countryCode,
            includePersonalInfo = true,
            mileage = request.mileage,
            licencePlate = request.licensePlate,
            vin = request.vin?.value
        )
    }
}
