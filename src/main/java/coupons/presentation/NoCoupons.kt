package coupons.presentation

/** A coupon list with no coupons; the screen shows its empty state. */
object NoCoupons : CouponList()
