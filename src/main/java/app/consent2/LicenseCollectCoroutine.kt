package app.consent2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.action3.FlowHelper
import app.screens2.withMinimumLoading

/**
 * Collects billing updates with a minimum loading time into the child state collector.
 */
suspend fun collectLicenses(viewModel: PurchaseViewModel) {
    val altStateFlow = FlowHelper.asFlow(viewModel.billing)
    altStateFlow.withMinimumLoading().collect(ChildStateCollector(viewModel, 0))
}

/**
 * The body above as the view model's Java launches it: `new LicenseCollectCoroutine(...args, completion)` in the view model's scope
 * (the continuation slot is filled with null and not used).
 */
class LicenseCollectCoroutine(
    private val viewModel: PurchaseViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectLicenses(viewModel)
}
