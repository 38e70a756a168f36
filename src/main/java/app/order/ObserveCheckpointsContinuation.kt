package app.order

import app.action3.FlowHelper
import app.state11.UiEventCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ObserveCheckpointsContinuation(private val repository: OrderDetailViewModel) : suspend (CoroutineScope) -> Unit {
    /** The view model's form (Java's runAction hands a completion slot, which is not needed). */
    constructor(repository: OrderDetailViewModel, completion: Continuation<*>?) : this(repository)

    override suspend fun invoke(scope: CoroutineScope) = observeCheckpoints()

    suspend fun observeCheckpoints() {
        val flow = FlowHelper.unwrap(repository.orderRepository)
        // Uses 2 where the order list uses 1, keeping checkpoint events apart in the shared
        // collector.
        flow.collect(UiEventCollector(repository, 2))
    }
}
