/*
 * Coupon list variant carrying the rows; the mapper only builds it for non-empty lists.
 */
package coupons.presentation

data class CouponItems(
    val items: List<Coupon>,
) : CouponList()
