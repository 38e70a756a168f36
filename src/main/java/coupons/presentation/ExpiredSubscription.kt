/*
 * Coupon screen state with remaining credit and active and inactive coupon lists.
 */
package coupons.presentation


data class ExpiredSubscription internal constructor(
    val remainingCredit: String,
    val activeCoupons: CouponList,
    val inactiveCoupons: CouponList,
) : CouponScreenState()
