package app.account

import app.action3.FlowHelper
import app.booking2.ServiceItem
import app.poi.DispatchingCollector2
import app.resources.StringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map

/**
 * BadgeListViewModel's load (the action its constructor starts, with the string resources it passes only to it):
 * the selected service partner's details (the selected ServiceItem's serviceDetail, as the claim form reads them)
 * collected into the contact state (DispatchingCollector2 kind 22 maps each detail to a ServiceDetailsState, its
 * opening hours worded by [stringResource]; no detail goes back).
 */
class ClimateUiState(
    private val viewModel: BadgeListViewModel,
    private val stringResource: StringResource,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FlowHelper.toFlow(viewModel.listRepository).map { (it as ServiceItem?)?.serviceDetail }
            .collect(DispatchingCollector2(22, viewModel, stringResource))
    }
}
