/*
 * Carries a vehicle's charging status as Moshi JSON; every field is nullable with a null default,
 * so a payload may leave any key out.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * Rate, power and remaining minutes are separate numbers, while battery details nest in
 * BatteryStatusDto.
 */
data class ChargingStatusDto(
    @Json(name = "chargingRateInKilometersPerHour") val chargingRateInKilometersPerHour: Double? = null,
    @Json(name = "chargePowerInKw") val chargePowerInKw: Double? = null,
    @Json(name = "remainingTimeToFullyChargedInMinutes") val remainingTimeToFullyChargedInMinutes: Int? = null,
    /**
     * state of charging
     */
    @Json(name = "state") val state: String? = null,
    /**
     * charge type of the vehicle
     */
    @Json(name = "chargeType") val chargeType: String? = null,
    @Json(name = "battery") val battery: BatteryStatusDto? = null,
)
