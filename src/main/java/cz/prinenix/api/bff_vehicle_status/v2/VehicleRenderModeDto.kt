package cz.prinenix.api.bff_vehicle_status.v2

import com.squareup.moshi.Json

/**
 * contains render mode for each zoom step
 */
data class VehicleRenderModeDto(

    @Json(name = "oneX")
    val oneX: String,

    @Json(name = "oneAndHalfX")
    val oneAndHalfX: String,

    @Json(name = "twoX")
    val twoX: String,

    @Json(name = "threeX")
    val threeX: String
)
