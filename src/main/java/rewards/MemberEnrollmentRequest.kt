/*
 * Carries a single enrollment referral code, which may be null.
 */
package rewards

data class MemberEnrollmentRequest(
    val enrollmentReferralCode: String?
)
