/*
 * Screen event carrying the text typed into the coupon field; the view model upper-cases it.
 */
package coupons.presentation

internal data class OnCouponCodeUpdate(
    val value: String,
) : CouponsEvent()
