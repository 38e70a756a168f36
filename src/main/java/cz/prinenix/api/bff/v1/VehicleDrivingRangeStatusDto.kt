/*
 * Moshi-mapped driving range status; every field is nullable with a null default, so responses
 * missing any key still decode, and primary and secondary engines get separate ranges.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json
import java.math.BigDecimal

data class VehicleDrivingRangeStatusDto(
    @Json(name = "carType") val carType: String? = null,
    @Json(name = "adBlueRange") val adBlueRange: BigDecimal? = null,
    @Json(name = "totalRangeInKm") val totalRangeInKm: BigDecimal? = null,
    @Json(name = "primaryEngineRange") val primaryEngineRange: EngineRangeDto? = null,
    @Json(name = "secondaryEngineRange") val secondaryEngineRange: EngineRangeDto? = null,
)
