package cz.prinenix.api.bff_air_conditioning.v2

import com.squareup.moshi.Json

/**
 * API object: StartAirConditioningConfiguration
 */
data class StartAirConditioningConfigurationDto(
    @Json(name = "targetTemperature")
    val targetTemperature: AirConditioningTargetTemperatureDto? = null,

    @Json(name = "spin")
    val spin: String? = null,

    @Json(name = "heaterSource")
    val heaterSource: String? = null,

    @Json(name = "airConditioningWithoutExternalPower")
    val airConditioningWithoutExternalPower: Boolean? = null
)
