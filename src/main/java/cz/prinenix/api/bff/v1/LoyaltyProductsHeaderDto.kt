/*
 * Moshi model of a header with a required description and an optional title that defaults to null.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class LoyaltyProductsHeaderDto(
    @Json(name = "description") val description: String,
    @Json(name = "title") val title: String? = null,
)
