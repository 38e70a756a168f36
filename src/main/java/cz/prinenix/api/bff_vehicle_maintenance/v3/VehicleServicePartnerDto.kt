package cz.prinenix.api.bff_vehicle_maintenance.v3

import com.squareup.moshi.Json

/**
 * Sets the preferred service partner of a vehicle.
 */
data class VehicleServicePartnerDto(
    @Json(name = "servicePartnerId")
    val servicePartnerId: String,
)
