package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * A vehicle registered on the parking account; isDefault marks the one parking starts with.
 */
data class ParkingAccountVehicleDto(
    @Json(name = "isDefault") val isDefault: Boolean,
    @Json(name = "id") val id: String,
    @Json(name = "licencePlate") val licencePlate: String,
)
