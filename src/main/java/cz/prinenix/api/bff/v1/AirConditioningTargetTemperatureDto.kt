/*
 * Moshi JSON model of an air-conditioning target temperature, with a required unit and optional
 * celsius and fahrenheit readings.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class AirConditioningTargetTemperatureDto(

    @Json(name = "unitInCar")
    val unitInCar: UnitInCar,

    @Json(name = "celsius")
    val celsius: Double? = null,

    @Json(name = "fahrenheit")
    val fahrenheit: Double? = null

) {

    /**
     * Each constant's JSON name equals its value string.
     */
    @JsonClass(generateAdapter = false)
    enum class UnitInCar(val value: String) {
        @Json(name = "CELSIUS") CELSIUS("CELSIUS"),
        @Json(name = "FAHRENHEIT") FAHRENHEIT("FAHRENHEIT")
    }
}
