/*
 * Moshi-mapped request body for setAirConditioningAtUnlock, holding one required boolean.
 */
package cz.prinenix.api.bff_air_conditioning.v2

import com.squareup.moshi.Json

data class AirConditioningAtUnlockSettingsDto (

    @Json(name = "airConditioningAtUnlockEnabled")
    val airConditioningAtUnlockEnabled: kotlin.Boolean

)
