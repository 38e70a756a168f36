/*
 * Reports remaining range in meters and state of charge in percent, both nullable JSON fields.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class BatteryStatusDto (

    @Json(name = "remainingCruisingRangeInMeters")
    val remainingCruisingRangeInMeters: kotlin.Int? = null,

    @Json(name = "stateOfChargeInPercent")
    val stateOfChargeInPercent: kotlin.Int? = null

)
