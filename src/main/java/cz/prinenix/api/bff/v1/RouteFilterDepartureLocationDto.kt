/*
 * Departure point for route filters: latitude, longitude and id, each nullable, defaulting to
 * null.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class RouteFilterDepartureLocationDto(
    @Json(name = "latitude")
    val latitude: Double? = null,
    @Json(name = "longitude")
    val longitude: Double? = null,
    @Json(name = "id")
    val id: String? = null
)
