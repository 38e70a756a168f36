/*
 * Runs one status load with LoadingParams(false) and feeds each emitted state to StateCollector2
 * id 1, which sets the refreshing flag.
 */
package app.flow.map

import app.coroutine.LoadingParams
import kotlinx.coroutines.CoroutineScope

class CollectActionsLambda(private val viewModel: ControlViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope): Unit {
        viewModel.loadStatus.execute(LoadingParams(false)).collect(StateCollector2(1, viewModel))
    }
}
