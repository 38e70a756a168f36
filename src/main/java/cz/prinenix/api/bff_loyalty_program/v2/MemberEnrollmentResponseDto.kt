/*
 * Moshi-mapped enrollment result: a point balance, the member's own referral code, and a list of
 * transactions.
 */
package cz.prinenix.api.bff_loyalty_program.v2

import com.squareup.moshi.Json

data class MemberEnrollmentResponseDto (
    @Json(name = "pointBalance")
    val pointBalance: Int,
    @Json(name = "memberReferralCode")
    val memberReferralCode: String,
    @Json(name = "transactions")
    val transactions: List<TransactionDto>,
)
