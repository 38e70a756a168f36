package app.loyalty

import app.action3.Producer
import app.action3.toFlow
import app.collect.firstValue
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.UiEvent
import app.session3.CompleteDailyCheckInCall
import app.session3.SessionConfig
import app.userprofile.GetUserStateAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Collects the member's daily check-in reward: Loading, then the settled result of the check-in
 * call for the signed-in member (an error without a user id).
 */
class ProfileUseCase(
    val userIdProducer: GetUserStateAction,
    val session: SessionConfig,
) : Producer<Flow<UiEvent<*>>> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Flow<UiEvent<*>> = flow {
        emit(Loading)
        val userId = firstValue(toFlow(userIdProducer)) as String?
        if (userId == null) {
            emit(ErrorResult(Exception("Missing user ID.")))
        } else {
            emitAll(session.endpoint.request { CompleteDailyCheckInCall(session, userId)() } as Flow<UiEvent<*>>)
        }
    }
}
