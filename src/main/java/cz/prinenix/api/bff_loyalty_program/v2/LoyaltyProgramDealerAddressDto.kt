package cz.prinenix.api.bff_loyalty_program.v2

import com.squareup.moshi.Json

/**
 * Address of the dealer
 */

data class LoyaltyProgramDealerAddressDto (
    @Json(name = "street")
    val street: String? = null,
    @Json(name = "zipCode")
    val zipCode: String? = null,
    @Json(name = "city")
    val city: String? = null,
)
