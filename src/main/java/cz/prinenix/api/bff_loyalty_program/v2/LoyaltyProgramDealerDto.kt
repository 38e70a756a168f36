package cz.prinenix.api.bff_loyalty_program.v2

import com.squareup.moshi.Json

/**
 * Contact information
 */

data class LoyaltyProgramDealerDto (
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "phone")
    val phone: String? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "address")
    val address: LoyaltyProgramDealerAddressDto? = null,
)
