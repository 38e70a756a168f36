package app.session3

import kotlin.coroutines.Continuation
import rewards.MemberProfilePatch

/**
 * Updates the member's profile; the block the session's request helper runs. The completion is the caller's and is not used.
 */
internal class ProfilePatchRequest(
    private val service: SessionConfig,
    private val memberId: String,
    private val patch: MemberProfilePatch,
    completion: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = UpdateMemberProfileCall(service, memberId, patch)()
}
