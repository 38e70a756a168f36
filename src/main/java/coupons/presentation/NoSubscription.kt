package coupons.presentation

/** The user has no charging subscription (it expired before any coupon was used). */
object NoSubscription : CouponScreenState()
