/*
 * Moshi JSON shape that pairs a signal mode with the vehicle's GPS position; the nested enum
 * limits mode to two wire names.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class HonkAndFlashSettingsDto (

    @Json(name = "mode")
    val mode: Mode,

    @Json(name = "vehiclePosition")
    val vehiclePosition: GpsCoordinatesDto

) {

    @JsonClass(generateAdapter = false)
    enum class Mode(val value: kotlin.String) {

        @Json(name = "FLASH")
        FLASH("FLASH"),

        @Json(name = "HONK_AND_FLASH")
        HONK_AND_FLASH("HONK_AND_FLASH");
    }

}
