package app.account

import androidx.lifecycle.viewModelScope
import app.action3.Producer
import app.action5.ActionExecutor
import app.analytics3.ActionKind
import app.loyalty.AccountRepository
import app.loyalty.ArticleRepository
import app.loyalty.CouponLookup
import app.loyalty.FeedViewModel
import app.loyalty.LoyaltyNavigation
import app.loyalty.RewardRepositoryImpl
import app.resources.StringResource
import app.state5.BaseViewModel
import callbacks.SuspendAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * The loyalty programme's challenges screen: the member's challenges for the car, pull to refresh,
 * the two collapsible challenge sections, a challenge's detail, starting to track a challenge (a
 * failure offers a retry in a snackbar) and the service partner.
 */
class ChallengesViewModel2(
    flowMonitor: CouponLookup,
    homeMappingManager: RewardRepositoryImpl,
    navigationUseCase: LoyaltyNavigation,
    homeRepository: ArticleRepository,
    dailyBonusRepository: AccountRepository,
    workScheduler: ActionExecutor,
    liveList: StringResource,
    arrivalDetector: FeedViewModel,
) : BaseViewModel<ChallengesUiState>(ChallengesUiState()) {

    /** The member's challenges for the selected car (the challenges store, loaded while it holds nothing valid). */
    val challenges: FeedViewModel = arrivalDetector

    /** Keeps the opened challenge in the challenges store. */
    val couponLookup: CouponLookup = flowMonitor

    /** Starts tracking a challenge (its enrolment), by the challenge's id. */
    val rewardRepository: RewardRepositoryImpl = homeMappingManager

    val snackbars: ActionExecutor = workScheduler
    val strings: StringResource = liveList

    private val navigator = navigationUseCase.navigator

    /** Opens the detail of the challenge kept in the store. */
    val challengesFlow: Producer<Unit> = Producer { navigator.navigate(ActionKind.LoyaltyProgramChallengeDetail) }

    /** The service partner's selection: the partner search (as the programme's "Select partner"). */
    val activeChallenges: Producer<Unit> = Producer { navigator.navigate(ActionKind.SearchService) }

    /** Drops what the challenges and member stores keep, so that both load again; the challenges load at once. */
    val loadingFlow: Producer<Flow<Unit>> = Producer {
        flow {
            (homeRepository as SuspendAction).execute()
            (dailyBonusRepository as SuspendAction).execute()
            challenges.preferences.invoke().collect {}
            emit(Unit)
        }
    }

    init {
        runAction { ChallengesCollectLambda(this@ChallengesViewModel2).run() }
    }

    fun onRefresh() {
        viewModelScope.launch { LoadingToggleLambda(this@ChallengesViewModel2).run() }
    }

    fun onToBeCompletedChallengesExpand() {
        updateState { copy(isToBeCompletedChallengesExpanded = !isToBeCompletedChallengesExpanded) }
    }

    fun onAccomplishedChallengesExpand() {
        updateState { copy(isAccomplishedChallengesExpanded = !isAccomplishedChallengesExpanded) }
    }

    fun onOpenChallenge(challenge: ChallengeState) {
        viewModelScope.launch { ChallengesLoadLambda(this@ChallengesViewModel2, challenge).run() }
    }

    fun onStartTracking(challengeId: String) {
        viewModelScope.launch { retry(challengeId) }
    }

    /** Starts tracking the challenge (again, after a failure). */
    suspend fun retry(challengeId: String) {
        ObserveByIdLambda(this, challengeId).run()
    }

    fun onSelectPartner() {
        activeChallenges.invoke()
    }
}
