package app.session6

import kotlinx.coroutines.CoroutineScope

/**
 * RouteListViewModel's start (the action its constructor runs last): the guest users flow collected into the
 * list's state (CollectAvailabilityJob, EffectCollector2 kind 27 = RouteListViewModel.applyState).
 */
class RouteListInitLambda(
    private val viewModel: RouteListViewModel,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CollectAvailabilityJob(viewModel).run()
    }
}
