/*
 * Both lists are optional, so a missing JSON key leaves its field null rather than an empty list.
 */
package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

data class RestrictionsDto(
    @Json(name = "restrictedHours")
    val restrictedHours: List<OpeningHoursDto>? = null,
    @Json(name = "restrictions")
    val restrictions: List<String>? = null,
)
