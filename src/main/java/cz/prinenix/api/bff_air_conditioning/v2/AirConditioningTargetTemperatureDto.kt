/*
 * Pairs a numeric target temperature with the unit it is expressed in, for Moshi JSON mapping.
 */
package cz.prinenix.api.bff_air_conditioning.v2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class AirConditioningTargetTemperatureDto(
    @Json(name = "temperatureValue")
    val temperatureValue: kotlin.Double,
    @Json(name = "unitInCar")
    val unitInCar: UnitInCar,
) {
    @JsonClass(generateAdapter = false)
    enum class UnitInCar(
        val value: kotlin.String,
    ) {
        @Json(name = "CELSIUS")
        CELSIUS("CELSIUS"),
        @Json(name = "FAHRENHEIT")
        FAHRENHEIT("FAHRENHEIT"),
        @Json(name = "UNKNOWN")
        UNKNOWN("UNKNOWN"),
    }
}
