package app.flow.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * What the ventilation screen loads in Active mode (ControlEventHandler runs it in a coroutineScope):
 * the plans and the active ventilation bound into the state ([CombinedCollector]) and the dealer's
 * parking state ([UpdateCollector]), launched side by side in the given scope, as the
 * Java body StartWorkers does. Both end when the scope is cancelled (a newer mode event).
 */
class ActiveModeLoader(private val viewModel: VentilationViewModel) : suspend (CoroutineScope) -> Job {
    override suspend fun invoke(scope: CoroutineScope): Job {
        scope.launch { CombinedCollector(viewModel).collectFlow() }
        return scope.launch { UpdateCollector(viewModel).collectFlow() }
    }
}
