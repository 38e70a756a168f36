/*
 * Moshi model of a consent prompt in which every field is optional and defaults to null when the
 * JSON omits it.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class LoyaltyProductsLegalConsentDto(
    @Json(name = "title") val title: String? = null,
    @Json(name = "acceptText") val acceptText: String? = null,
    @Json(name = "declineText") val declineText: String? = null,
    @Json(name = "body") val body: String? = null,
)
