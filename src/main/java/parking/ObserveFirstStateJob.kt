package parking

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.action3.asFlow
import kotlinx.coroutines.flow.FlowCollector

class ObserveFirstStateJob(
    val viewModel: ParkingHistoryViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** As the view model's Java launches it: the body, the continuation not yet bound. */
    constructor(
        viewModel: ParkingHistoryViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(viewModel)

    /** The view model's scope runs the body. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Same repository flow as ObserveSecondStateJob, but collected with kind 0.
        viewModel.repository.asFlow().collect(ParkingStateCollector(viewModel, 0) as FlowCollector<Any?>)
    }
}
