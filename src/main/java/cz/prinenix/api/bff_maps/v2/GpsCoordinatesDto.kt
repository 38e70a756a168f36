/*
 * Holds one point as latitude and longitude doubles, mapped by Moshi from JSON.
 */
package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

data class GpsCoordinatesDto (

    @Json(name = "latitude")
    val latitude: Double,

    @Json(name = "longitude")
    val longitude: Double

)
