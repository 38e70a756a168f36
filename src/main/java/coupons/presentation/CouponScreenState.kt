package coupons.presentation

/** What the coupons screen shows for the user's subscription: a new user's or an expired subscription's offer. */
sealed class CouponScreenState
