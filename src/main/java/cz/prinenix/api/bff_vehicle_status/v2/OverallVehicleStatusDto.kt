/*
 * Holds overall lock, door, window and light states as strings; none has a default, so a missing
 * key fails parsing.
 */
package cz.prinenix.api.bff_vehicle_status.v2

import com.squareup.moshi.Json

data class OverallVehicleStatusDto(

    @Json(name = "doorsLocked")
    val doorsLocked: String,

    @Json(name = "locked")
    val locked: String,

    @Json(name = "doors")
    val doors: String,

    @Json(name = "windows")
    val windows: String,

    @Json(name = "lights")
    val lights: String
)
