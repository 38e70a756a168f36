package app.account

import kotlinx.coroutines.CoroutineScope

/**
 * BadgeScreenViewModel's follower of the reward screens' refresh requests (rewardsSettings, the RefreshEvent that a
 * claimed reward's screens post): each refreshes the programme as the pull to refresh does. It runs for the view
 * model's life, as the requests come while the programme is under those screens.
 */
class RewardsRefreshLambda(val viewModel: BadgeScreenViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.rewardsSettings.refreshes.collect { LoadingStateLambda(viewModel).invoke() }
    }
}
