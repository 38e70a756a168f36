/*
 * Coupon screen state for a new user: the code input and an intro flag.
 */
package coupons.presentation

internal data class NewUser(
    val coupon: CouponInput,
    val showIntro: Boolean,
) : CouponScreenState()
