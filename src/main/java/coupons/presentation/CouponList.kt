package coupons.presentation

/** The coupon list's content: the coupons to show. */
sealed class CouponList
