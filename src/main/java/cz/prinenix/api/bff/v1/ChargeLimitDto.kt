/*
 * Request body for updateChargeLimit; the target is an integer percent, and no range is checked
 * here.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class ChargeLimitDto(
    @Json(name = "targetSOCInPercent") val targetSOCInPercent: Int,
)
