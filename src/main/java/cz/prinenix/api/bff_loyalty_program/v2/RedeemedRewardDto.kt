/*
 * Moshi-mapped redeemed reward with its identifier, name and image URL list.
 */
package cz.prinenix.api.bff_loyalty_program.v2

import com.squareup.moshi.Json

data class RedeemedRewardDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "imageUrls") val imageUrls: List<String>,
)
