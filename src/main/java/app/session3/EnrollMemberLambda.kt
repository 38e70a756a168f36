package app.session3

import kotlin.coroutines.Continuation
import rewards.MemberEnrollmentRequest

/**
 * Enrols the user in the loyalty programme; the block the session's request helper runs. The completion is the caller's and is not used.
 */
internal class EnrollMemberLambda(
    private val service: SessionConfig,
    private val enrollment: MemberEnrollmentRequest,
    completion: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = EnrollMemberCall(service, enrollment)()
}
