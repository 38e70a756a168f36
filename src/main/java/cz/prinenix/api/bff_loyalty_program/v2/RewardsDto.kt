/*
 * Moshi-mapped rewards data: the account point balance plus available, active and redeemed rewards
 * as three separate lists.
 */
package cz.prinenix.api.bff_loyalty_program.v2

import com.squareup.moshi.Json

/**
 * Active rewards use ActiveRewardDto, the same type that MemberProfileDto lists.
 */
data class RewardsDto(
    @Json(name = "accountPointBalance") val accountPointBalance: Int,
    @Json(name = "availableRewards") val availableRewards: List<AvailableRewardDto>,
    @Json(name = "activeRewards") val activeRewards: List<ActiveRewardDto>,
    @Json(name = "redeemedRewards") val redeemedRewards: List<RedeemedRewardDto>,
)
