package app.account

import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import app.action3.ListenerInvoker
import app.action5.ActionExecutor
import app.analytics3.ActionKind
import app.flags3.Navigator
import app.flow3.UiEvent
import app.loyalty.ChallengeRewardFlow
import app.loyalty.ReadingViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/** Closing the badge progress screen: the held ListenerInvoker pops the back stack. */
fun BadgeProgressViewModel.onClose() {
    FlowHelper.trigger(progressRepository)
}

/** The snackbar a failed start or leave offers its retry in (ChallengeActionCollector). */
val BadgeProgressViewModel.messageHandler: ActionExecutor get() = progressSession

/** Run once a start or leave went through: back to the programme, whose challenges the request loaded again. */
val BadgeProgressViewModel.refreshTrigger: ListenerInvoker get() = progressRepository

/** Starts tracking the challenge with the selected car (RewardRepositoryImpl's enrolment). */
@Suppress("UNCHECKED_CAST")
fun BadgeProgressViewModel.startTracking(challengeId: String): Flow<UiEvent<*>> =
    progressSource.buildFlow(challengeId) as Flow<UiEvent<*>>

/** Leaves the challenge (ChallengeRewardFlow: the member's enrolment removed, the challenges and profile loaded again). */
fun ReadingViewModel.execute(challengeId: String): Flow<UiEvent<*>> = flow { ChallengeRewardFlow(this@execute, challengeId)(this) }

fun BadgeProgressViewModel.onStartTracking(challengeId: String) {
    viewModelScope.launch { startTracking(challengeId).collect(ChallengeActionCollector(this@onStartTracking, challengeId, 0)) }
}

fun BadgeProgressViewModel.onStopTracking(challengeId: String) {
    viewModelScope.launch { progressHolder.execute(challengeId).collect(ChallengeActionCollector(this@onStopTracking, challengeId, 1)) }
}

/** A preferred dealer challenge's partner: the service partner search (as the challenges tab's "Select partner"). */
fun BadgeProgressViewModel.onSelectPartner() {
    (progressRepository.listener as Navigator).navigate(ActionKind.SearchService)
}
