/*
 * Display state for the coupon code field, its redeem button and error.
 */
package coupons.presentation

internal data class CouponInput(
    val couponCode: String,
    val isRedeemCtaEnabled: Boolean,
    val errorText: String?,
    val isErrorVisible: Boolean,
)
