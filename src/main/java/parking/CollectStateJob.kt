package parking

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.action3.asFlow
import kotlinx.coroutines.flow.FlowCollector

class CollectStateJob(
    val viewModel: ParkingSessionViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** As the view model's Java launches it: the body, the continuation not yet bound. */
    constructor(
        viewModel: ParkingSessionViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(viewModel)

    /** The view model's scope runs the body. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Kind 0 makes each emitted place update the title state.
        viewModel.repository.asFlow().collect(StateCollector(viewModel, 0) as FlowCollector<Any?>)
    }
}
