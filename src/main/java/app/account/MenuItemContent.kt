package app.account

import kotlinx.coroutines.CoroutineScope

/**
 * BadgeScreenViewModel's second start-up action: the badges feature flag read into the state (BadgeFlagLoader),
 * then the rewards refreshed with the refresh indicator shown meanwhile (LoadingStateLambda).
 */
class MenuItemContent(val viewModel: BadgeScreenViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BadgeFlagLoader(viewModel).run()
        LoadingStateLambda(viewModel).invoke()
    }
}
