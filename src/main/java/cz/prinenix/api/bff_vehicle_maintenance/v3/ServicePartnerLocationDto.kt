package cz.prinenix.api.bff_vehicle_maintenance.v3

import com.squareup.moshi.Json

/**
 * GPS position of a service partner in decimal degrees.
 */
data class ServicePartnerLocationDto(
    @Json(name = "latitude")
    val latitude: Double,
    @Json(name = "longitude")
    val longitude: Double,
)
