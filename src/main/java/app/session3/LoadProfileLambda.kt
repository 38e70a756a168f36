package app.session3

import kotlin.coroutines.Continuation

/**
 * Loads the member's profile; the block the session's request helper runs. The completion is the caller's and is not used.
 */
internal class LoadProfileLambda(
    private val service: SessionConfig,
    private val memberId: String,
    completion: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = GetMemberProfileCall(service, memberId)()
}
