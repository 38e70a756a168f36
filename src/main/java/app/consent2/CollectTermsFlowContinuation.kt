package app.consent2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.action3.asFlow
import app.screens2.withMinimumLoading

internal suspend fun SessionViewModel.collectTerms() {
    sessionSource.asFlow()
        .withMinimumLoading()
        .collect(StateCollector(this, 0))
}

/**
 * The body above as the view model's Java launches it: `new CollectTermsFlowContinuation(...args, completion)` in the view model's scope
 * (the continuation slot is filled with null and not used).
 */
class CollectTermsFlowContinuation(
    private val viewModel: SessionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.collectTerms()
}
