/*
 * Passes each status-stream pair to EventHandler. It waits inside coroutineScope until every
 * coroutine the handler starts in that scope has finished.
 */
package app.heating

import app.flow3.UiEvent
import app.emitter.OperationRequest
import kotlinx.coroutines.coroutineScope

class EventDispatcher(
    private val viewModel: HeatingViewModel,
) {
    suspend operator fun invoke(s: Pair<*, *>) {
        coroutineScope {
            // The pair must hold a UiEvent first and a list of operation requests second.
            EventHandler(
                viewModel = viewModel,
                event = s.first as UiEvent<*>,
                effects = s.second as List<OperationRequest>,
            ).invoke(this)
        }
    }
}
