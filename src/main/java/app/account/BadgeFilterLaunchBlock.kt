package app.account

import app.action3.FlowHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

/**
 * The transactions screen's pull to refresh ([BadgeFilterViewModel.onRefresh], ActionDispatchFunction's case 24): the
 * refresh indicator shows while [BadgeFilterViewModel.filterMapper]'s reload runs (its values are not read; the
 * transactions reach the screen through the view model's transactions flow) and hides once it ends; a failure
 * leaves it showing, as LoadTransactionsJob.kt's steps do. [completion] is the continuation slot the Java callers
 * fill with null; it is not used.
 */
class BadgeFilterLaunchBlock(val viewModel: BadgeFilterViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setState(viewModel.currentState().copy(isRefreshing = true))
        FlowHelper.toFlow(viewModel.filterMapper).collect()
        viewModel.setState(viewModel.currentState().copy(isRefreshing = false))
    }
}
