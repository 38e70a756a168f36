/*
 * Carries optional travel distance and duration, each null when absent from the JSON.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class MapPlaceTravelDataDto (

    @Json(name = "distanceInMeters")
    val distanceInMeters: kotlin.Int? = null,

    @Json(name = "durationInSeconds")
    val durationInSeconds: kotlin.Int? = null

)
