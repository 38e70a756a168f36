/*
 * Member loyalty snapshot: balance, referral code, check-in, enrollment and consent flags, plus
 * daily check-in and referral challenges, either possibly null.
 */
package rewards

data class Profile (
    val pointBalance: Int,
    val memberReferralCode: String,
    val isDailyCheckInCollected: Boolean,
    val inProgressChallenges: List<Any>,
    val activeRewards: List<Any>,
    val dailyCheckInChallenge: DailyCheckInChallenge?,
    val referralChallenge: ReferralChallenge?,
    val isEnrolledToLoyaltyBadges: Boolean,
    val consentRequired: Boolean
)
