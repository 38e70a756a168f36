/*
 * Launches heating action 2, then debounces the status source, skips null statuses and turns each
 * status into timer sync results that collector type 0 handles. Because transformLatest is used,
 * an unfinished sync is cancelled when a newer status arrives.
 */
package app.heating

import flows.debounceFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import tasks.launch
import timers.observeStatus

suspend fun StartObservingLambda(scope: CoroutineScope, viewModel: HeatingViewModel) {
    launch(scope, HeatingAction(viewModel, 2))

    // Collect state updates
    debounceFlow(observeStatus(viewModel.statusSource))
        .filterNotNull()
        .transformLatest { StatusFlowLambda(this, it, viewModel) }
        .collect(EventCollector(viewModel, 0))
}
