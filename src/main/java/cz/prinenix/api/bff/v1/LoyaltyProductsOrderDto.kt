/*
 * Moshi model of an order result: a required url plus an optional transaction id.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class LoyaltyProductsOrderDto(
    @Json(name = "url") val url: String,
    @Json(name = "transactionId") val transactionId: String? = null,
)
