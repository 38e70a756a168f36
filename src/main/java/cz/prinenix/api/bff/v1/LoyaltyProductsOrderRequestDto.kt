/*
 * Moshi model pairing a required vin with a required prefill flag, neither of which has a default.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class LoyaltyProductsOrderRequestDto(
    @Json(name = "vin") val vin: String,
    @Json(name = "provideDataToPrefillForm") val provideDataToPrefillForm: Boolean,
)
