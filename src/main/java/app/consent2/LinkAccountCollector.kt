package app.consent2

import kotlinx.coroutines.CoroutineScope

/**
 * LinkAccountViewModel's start as its constructor launches it (with a continuation slot it fills with null): the
 * link's consent status collected into the screen's state (collectStatus, CollectStatusFlowContinuation.kt).
 */
class LinkAccountCollector(val viewModel: LinkAccountViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.collectStatus()
    }
}
