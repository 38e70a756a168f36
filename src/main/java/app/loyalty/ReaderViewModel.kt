package app.loyalty

import app.action3.Producer
import app.action3.toFlow
import app.collect.firstValue
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.session3.ClosingController
import app.session3.RemoveMemberProfileCall
import app.session3.SessionConfig
import app.userprofile.GetUserStateAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Deletes the signed-in user's loyalty membership (the rewards screen's account deletion: BadgeScreenViewModel's
 * rewardsPrefs, collected by WaitingFlowCollector into RewardsEventHandler's account-deletion events): Loading, then
 * the settled result of the member profile's removal (an error without a user id). After a removal the member
 * store ([feedControlPair], the loyalty session's ClosingController) is reset, so the programme loads afresh.
 */
class ReaderViewModel(val sharingController: GetUserStateAction, val userState: SessionConfig, val feedControlPair: AccountRepository) :
    Producer<Flow<UiEvent<*>>> {
    val userIdProducer: GetUserStateAction get() = sharingController
    val session: SessionConfig get() = userState

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Flow<UiEvent<*>> = flow {
        emit(Loading)
        val userId = firstValue(toFlow(userIdProducer)) as String?
        if (userId == null) {
            emit(ErrorResult(Exception("Missing user ID.")))
        } else {
            (session.endpoint.request { RemoveMemberProfileCall(session, userId)() } as Flow<UiEvent<*>>).collect { event ->
                if (event is SuccessResult<*>) (feedControlPair as? ClosingController)?.notifyClosed()
                emit(event)
            }
        }
    }
}
