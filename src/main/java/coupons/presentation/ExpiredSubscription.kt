package coupons.presentation

import app.uimodel.SlotsUiModel

/**
 * Screen state for a user whose subscription expired, holding credit and coupon slots.
 */
data class ExpiredSubscription internal constructor(
    val remainingCredit: String,
    val activeCoupons: SlotsUiModel,
    val inactiveCoupons: SlotsUiModel,
) : CouponScreenState()
