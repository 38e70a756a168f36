/*
 * Looks up the profile-tab coupon for the given challenge through the view model's rewards
 * tracker, then calls toFlow on its rewards navigator.
 */
package app.account

import app.action3.toFlow
import app.loyalty.CouponParams
import app.loyalty.CouponTab

class ApplyConfigRoutine(
    private val viewModel: BadgeScreenViewModel,
    private val challenge: CampaignItem,
) {
    suspend fun run() {
        viewModel.rewardsTracker
            .findCoupon(params = CouponParams(challengeId = challenge.id, couponTab = CouponTab.Profile))
        viewModel.rewardsNavigator.toFlow()

    }
}
