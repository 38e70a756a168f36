/*
 * Request body carrying just one value, the loyalty badge enrollment flag.
 */
package cz.prinenix.api.bff_loyalty_program.v2

import com.squareup.moshi.Json

data class MemberProfilePatchDto(
    @Json(name = "enrolledToLoyaltyBadges") val enrolledToLoyaltyBadges: Boolean,
)
