package app.account

import app.action3.FlowHelper
import app.poi.DispatchingCollector
import kotlinx.coroutines.CoroutineScope

/**
 * The transactions screen's loading, which [BadgeFilterViewModel] runs from its start: the member's transactions
 * from [BadgeFilterViewModel.filterSource] go to the view model's transactions handler (DispatchingCollector kind 14:
 * loading, the transactions grouped by year, or the error). [completion] is the continuation slot the Java view model
 * fills with null; it is not used.
 */
class GaugePalette(val viewModel: BadgeFilterViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        FlowHelper.toFlow(viewModel.filterSource).collect(DispatchingCollector(viewModel, 14))
    }
}
