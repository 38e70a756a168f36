package app.loyalty

import app.session3.ModelStore
import rewards.MemberReferral

/**
 * The member's referral (friends invited), or null before it is loaded.
 */
class UserFallbackUseCase(val repository: FeedRepository) : () -> MemberReferral? {
    override fun invoke(): MemberReferral? = (repository as ModelStore).session
}
