package app.consent2

import app.action3.FlowHelper
import app.screens2.withMinimumLoading

/**
 * Collects billing updates with a minimum loading time into the child state collector.
 */
suspend fun collectLicenses(viewModel: PurchaseViewModel) {
    val altStateFlow = FlowHelper.asFlow(viewModel.billing)
    altStateFlow.withMinimumLoading().collect(ChildStateCollector(viewModel, 0))
}
