package app.charging4

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.action3.FlowHelper
import app.poi.DispatchingCollector

/**
 * Suspends for as long as the history flow keeps emitting.
 */
suspend fun collectHistoryFlow(viewModel: LoadingViewModel) {
    FlowHelper.invoke(viewModel.dataFlowProvider).collect(DispatchingCollector(viewModel, 28))
}

/**
 * The step as a coroutine block, which Java starts with a trailing completion argument (not needed here).
 */
class CollectHistoryFlow(private val viewModel: LoadingViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        collectHistoryFlow(viewModel)
    }
}
