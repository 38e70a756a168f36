package app.loyalty

import app.flow3.SuccessResult
import app.session3.ClosingController
import app.session3.SessionController
import rewards.Challenge
import rewards.Challenges
import rewards.Profile

/**
 * Looks up challenge coupons of the member.
 */
class CouponLookup(val challenges: ArticleRepository, val account: AccountRepository) {

    /**
     * Keeps the challenge with the given id, from the loaded challenges or from the member
     * profile's challenges in progress, as the selected challenge of the challenges store (null
     * when it is not loaded there).
     */
    fun findCoupon(params: CouponParams) {
        val store = challenges as SessionController
        val list = when (params.couponTab) {
            CouponTab.Challenges -> ((store.stateFlow.value as? SuccessResult<*>)?.value as? Challenges)?.challenges
            CouponTab.Profile -> (((account as ClosingController).stateFlow.value as? SuccessResult<*>)?.value as? Profile)
                ?.inProgressChallenges?.filterIsInstance<Challenge>()
        }
        store.first = list?.firstOrNull { it.id == params.challengeId }
    }
}
