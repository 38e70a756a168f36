package app.session3

import kotlin.coroutines.Continuation

// The challenges store and request as the challenges' load (app.loyalty.VehicleSelectionLoader, ChallengesHandler) names them.

/** The challenges store: the challenges' last result and its validity. */
typealias ChallengesStateHolder = SessionController

/**
 * Loads the member's challenges for the car ([vin]); the block the session's request helper runs. The completion is
 * the caller's and is not used.
 */
internal class VehicleFlowRequest(
    private val service: SessionConfig,
    private val memberId: String,
    private val vin: String,
    completion: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = GetMemberChallengesCall(service, memberId, vin)()
}
