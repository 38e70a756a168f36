/*
 * Requests the coupon for the challenge's id from the Challenges source, and only after that call
 * returns executes challengesFlow.
 */
package app.account

import app.action3.execute
import app.loyalty.CouponParams
import app.loyalty.DataSource

class ChallengesLoadLambda(
    private val viewModel: ChallengesViewModel2,
    private val params: ChallengeState,
) {

    suspend fun run() {
        viewModel.couponLookup.findCoupon(CouponParams(params.id, DataSource.Challenges))
        viewModel.challengesFlow.execute()
    }
}
