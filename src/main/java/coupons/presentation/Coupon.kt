/*
 * Presentation model for one coupon row, holding preformatted display strings plus a flag that
 * controls the expiration warning.
 */
package coupons.presentation

data class Coupon(
    val formattedExpirationDate: String,
    val code: String,
    val formattedRemainingCredit: String,
    val originalCreditLabel: String,
    val formattedOriginalCredit: String,
    val redemptionDateLabel: String,
    val formattedRedemptionDate: String,
    val showExpirationWarning: Boolean,
)
