package app.session6

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * RouteListViewModel's start (the action its constructor runs last): the guest users flow collected into the
 * list's state (CollectAvailabilityJob, EffectCollector2 kind 27 = RouteListViewModel.applyState).
 */
class RouteListInitLambda(
    private val viewModel: RouteListViewModel,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Launched in the view model's scope (runAction's): the screen's pause cancels it and its resume starts it again,
        // so the guests are read again on return (loaded anew once a removal made them stale)
        scope.launch { CollectAvailabilityJob(viewModel).run() }
    }
}
