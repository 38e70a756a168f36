/*
 * Launches heating action 3, then, if a status is set, collects its sensor results through
 * collector type 2.
 */
package app.heating

import kotlinx.coroutines.CoroutineScope
import tasks.launch

suspend fun ObserveDeviceLambda(scope: CoroutineScope, viewModel: HeatingViewModel) {
    launch(scope, HeatingAction(viewModel, 3))

    viewModel.currentState.status?.let { status ->
        viewModel.sensorRepository.observe(status).collect(
            EventCollector(viewModel, 2)
        )
    }
}
