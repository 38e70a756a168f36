/*
 * Assigns a service partner to the vehicle with this vin through the loader's API.
 */
package teldatro

import cz.prinenix.api.bff_vehicle_maintenance.v3.VehicleServicePartnerDto

class SetServicePartner(
    private val repository: ResultStore,
    private val vin: String,
    private val partnerId: String,
) {
    /**
     * The partner id is sent wrapped in a VehicleServicePartnerDto.
     */
    suspend operator fun invoke() = repository.loader.getApi().setVehicleServicePartner(
        vin,
        VehicleServicePartnerDto(partnerId),
    )
}
