/*
 * Holds a member's point balance, referral code and list of transactions.
 */
package rewards

data class MemberEnrollment(
    val pointBalance: Int,
    val memberReferralCode: String,
    val transactions: List<Transaction>
)
