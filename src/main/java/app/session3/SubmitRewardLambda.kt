package app.session3

import kotlin.coroutines.Continuation
import rewards.ClaimRewardRequest

/**
 * Claims a reward for the member; the block the session's request helper runs. The completion is the caller's and is not used.
 */
internal class SubmitRewardLambda(
    private val service: SessionConfig,
    private val memberId: String,
    private val claim: ClaimRewardRequest,
    completion: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = ClaimRewardCall(service, memberId, claim)()
}
