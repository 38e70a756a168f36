package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/** The settings related to charging. */
data class ChargingSettingsDto(
    @Json(name = "targetStateOfChargeInPercent") val targetStateOfChargeInPercent: kotlin.Int? = null,
    @Json(name = "preferredChargeMode") val preferredChargeMode: kotlin.String? = null,
    @Json(name = "availableChargeModes") val availableChargeModes: List<kotlin.String>? = null,
    @Json(name = "chargingCareMode") val chargingCareMode: kotlin.String? = null,
    @Json(name = "autoUnlockPlugWhenCharged") val autoUnlockPlugWhenCharged: kotlin.String? = null,
    @Json(name = "maxChargeCurrentAc") val maxChargeCurrentAc: kotlin.String? = null,
    @Json(name = "batterySupport") val batterySupport: kotlin.String? = null,
)
