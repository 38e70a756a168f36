/*
 * Holds one coupon's display data as preformatted strings plus a warning flag, encoded and decoded
 * by BffCouponSerializer.
 */
package app.charging2

import kotlinx.serialization.Serializable

@Serializable(with = BffCouponSerializer::class)
data class BffCoupon(
    val formattedExpirationDate: String,
    val code: String,
    val formattedRemainingCredit: String,
    val originalCreditLabel: String,
    val formattedOriginalCredit: String,
    val redemptionDateLabel: String,
    val formattedRedemptionDate: String,
    val showExpirationWarning: Boolean
)
