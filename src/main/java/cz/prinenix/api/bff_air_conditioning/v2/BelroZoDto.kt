package cz.prinenix.api.bff_air_conditioning.v2

import com.squareup.moshi.Json
import java.time.OffsetDateTime

/**
 * DTO for a auxiliary heating
 */
data class BelroZoDto(
    @Json(name = "state") val state: AirConditioningBelroZoStateDto = AirConditioningBelroZoStateDto.INVALID,
    /**
         * duration in seconds
         */
    @Json(name = "durationInSeconds") val durationInSeconds: Int = 600,
    @Json(name = "timers") val timers: List<TimerDto>,
    @Json(name = "targetTemperature") val targetTemperature: AirConditioningTargetTemperatureDto? = null,
    @Json(name = "estimatedDateTimeToReachTargetTemperature") val estimatedDateTimeToReachTargetTemperature: OffsetDateTime? = null,
    /**
         * the auxiliary heating start mode
         */
    @Json(name = "startMode") val startMode: String? = null,
    /**
         * the date and time when last data where taken from the car
         */
    @Json(name = "carCapturedTimestamp") val carCapturedTimestamp: OffsetDateTime? = null,
    @Json(name = "errors") val errors: List<ErrorDto>? = null,
)
