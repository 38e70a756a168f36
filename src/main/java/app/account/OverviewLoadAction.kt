/*
 * A start-up action for BadgeOverviewViewModel: when the suspending lambda is invoked, it runs a
 * RewardsCollector over that view model.
 */
package app.account

import kotlinx.coroutines.CoroutineScope

/** BadgeOverviewViewModel: the overview's rewards collected (RewardsCollector). */
class OverviewLoadAction(val viewModel: BadgeOverviewViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RewardsCollector(viewModel).run()
    }
}
