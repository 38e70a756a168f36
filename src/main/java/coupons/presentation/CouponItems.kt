package coupons.presentation

/**
 * Only built for a non-empty list; an empty one maps to NoItems.
 */
data class Items(
    val items: List<Coupon>,
) : CouponList()
