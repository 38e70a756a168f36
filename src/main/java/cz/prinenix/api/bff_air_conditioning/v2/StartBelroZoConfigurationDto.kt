/*
 * Moshi maps this JSON object; spin has no default and is non-null, while the other three fields
 * fall back to null when the key is absent.
 */
package cz.prinenix.api.bff_air_conditioning.v2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * API object: StartBelroZoConfiguration
 */
data class StartBelroZoConfigurationDto(
    @Json(name = "spin")
    val spin: String,

    @Json(name = "durationInSeconds")
    val durationInSeconds: Int? = null,

    @Json(name = "startMode")
    val startMode: StartMode? = null,

    @Json(name = "targetTemperature")
    val targetTemperature: AirConditioningTargetTemperatureDto? = null
) {
    /**
     * The start mode of the auxiliary heating
     */
    @JsonClass(generateAdapter = false)
    enum class StartMode(val value: String) {
        @Json(name = "HEATING")
        HEATING("HEATING"),

        @Json(name = "VENTILATION")
        VENTILATION("VENTILATION")
    }
}
