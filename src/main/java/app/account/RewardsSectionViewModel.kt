package app.account

import app.analytics3.ActionKind
import app.flags3.Navigator
import app.loyalty.MapViewModel
import app.loyalty.ItemParams
import app.loyalty.RewardsTab
import app.action3.FlowHelper
import app.flow3.ErrorResult
import app.flow3.LoadableResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.state5.BaseViewModel
import app.ui.format.toCatalogItem
import app.ui.format.toRewardItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import rewards.Rewards
import rewards.RewardsFilter

/**
 * The rewards section's view model (RewardsScreensKt): its state is the rewards page ([PageState]), read from the
 * rewards coordinator's session [session] ([MainViewModel.prizes]) as the coordinator reads it (app.poi
 * DispatchingCollector's onRewards): loading, then the points and the active, available and redeemed rewards, or the
 * error (handed to the coordinator's error publisher; the page shows its data is unavailable). A reward's detail and
 * its claim go through the coordinator (a reward looked up by id, then the flow that follows). The reward screens'
 * refresh requests ([MapViewModel]) read the rewards again.
 */
internal class RewardsSectionViewModel(private val session: MainViewModel, refreshes: MapViewModel) : BaseViewModel<PageState>(PageState(isLoading = true)) {

    init {
        load()
        // The reward screens' refresh requests (a reward claimed, understood) read the rewards again
        launch { refreshes.refreshes.collect { onRefresh() } }
    }

    /** The rewards' collection running; a new load replaces it. */
    private var rewardsJob: Job? = null

    private fun load() {
        rewardsJob?.cancel()
        rewardsJob = scope.launch { FlowHelper.requireValue(session.prizes).collect { onRewards(it) } }
    }

    private fun onRewards(value: Any?) {
        currentState = when (val data = value as LoadableResult) {
            is Loading -> currentState.copy(isLoading = true)
            is SuccessResult<*> -> {
                val rewards = data.value as Rewards
                currentState.copy(
                    accountPointBalance = rewards.accountPointBalance,
                    isLoading = false,
                    isRefreshing = false,
                    isDataUnavailable = false,
                    activeRewards = rewards.activeRewards.map { toRewardItem(it) },
                    availableRewards = rewards.availableRewards.map { toCatalogItem(it, rewards.accountPointBalance) },
                    redeemedRewards = rewards.redeemedRewards,
                )
            }
            is ErrorResult -> {
                session.errorHandler.handle(data)
                currentState.copy(isLoading = false, isRefreshing = false, isDataUnavailable = true)
            }
        }
    }

    /** Pull to refresh: the rewards are read again while the page shows it refreshes. */
    fun onRefresh() {
        currentState = currentState.copy(isRefreshing = true)
        load()
    }

    /** The tab row: the list below shows the available (all) or the redeemed rewards. */
    fun onRewardsFilter(filter: RewardsFilter) {
        currentState = currentState.copy(rewardsFilterState = filter)
    }

    /** An available reward's detail (the coordinator's reload use case opens it). */
    fun onOpenAvailableRewardDetail(id: String) {
        scope.launch { session.reload(id) }
    }

    /** An active (claimed) reward's detail: kept as the picked reward, as the programme's list opens it. */
    fun onOpenActiveRewardDetail(id: String) {
        session.itemLookup.findItem(ItemParams(userId = id, rewardsTab = RewardsTab.Profile))
        (session.navigationFlow.offlineRepository as Navigator).navigate(ActionKind.LoyaltyProgramRedeemedRewardDetail)
    }

    /** An active reward's code is entered on its detail page. */
    fun onEnterCode(reward: ActiveRewardState) = onOpenActiveRewardDetail(reward.id)

    /**
     * Claims the reward: the coordinator's navigation use case (OfflineUseCase, as the reward detail's claim fires it),
     * which opens the claim's confirmation.
     */
    fun onClaimReward(id: String) {
        scope.launch { session.navigate(id) }
    }
}
