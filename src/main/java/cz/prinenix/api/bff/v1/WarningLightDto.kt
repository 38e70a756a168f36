/*
 * Moshi-mapped warning light: a category string with its list of DefectDto entries.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class WarningLightDto(
    @Json(name = "category")
    val category: kotlin.String,
    @Json(name = "defects")
    val defects: kotlin.collections.List<DefectDto>
) {

}
