/*
 * Coupon screen state for an active subscription, with remaining credit, code input and both
 * coupon lists.
 */
package coupons.presentation

internal data class ActiveSubscription(
    val remainingCredit: String,
    val coupon: CouponInput,
    val activeCoupons: CouponList,
    val inactiveCoupons: CouponList,
) : CouponScreenState()
