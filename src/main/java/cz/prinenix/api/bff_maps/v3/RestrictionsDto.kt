/*
 * Moshi maps restriction data here; each list defaults to null when its key is absent.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class RestrictionsDto(
    @Json(name = "restrictedHours")
    val restrictedHours: List<OpeningHoursDto>? = null,
    @Json(name = "restrictions")
    val restrictions: List<String>? = null,
)
