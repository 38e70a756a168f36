/*
 * Moshi maps this member profile from JSON keys named like its properties: point balance, referral
 * code, check-in and badge flags, a consent flag, lists of challenges and active rewards, and two
 * nullable challenge objects.
 */
package cz.prinenix.api.bff_loyalty_program.v2

import com.squareup.moshi.Json

/**
 * Only the badge enrollment flag and the two challenge objects have defaults (false, null, null),
 * so every other field must be passed when building it in Kotlin.
 */
data class MemberProfileDto(
    @Json(name = "pointBalance") val pointBalance: Int,
    @Json(name = "memberReferralCode") val memberReferralCode: String,
    @Json(name = "dailyCheckInCollected") val dailyCheckInCollected: Boolean,
    @Json(name = "enrolledToLoyaltyBadges") val enrolledToLoyaltyBadges: Boolean = false,
    @Json(name = "inProgressChallenges") val inProgressChallenges: List<ChallengeDto>,
    @Json(name = "activeRewards") val activeRewards: List<ActiveRewardDto>,
    @Json(name = "consentRequired") val consentRequired: Boolean,
    @Json(name = "dailyCheckInChallenge") val dailyCheckInChallenge: DailyCheckInChallengeDto? = null,
    @Json(name = "referralChallenge") val referralChallenge: ReferralChallengeDto? = null,
)
