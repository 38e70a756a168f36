package app.order

import app.action3.FlowHelper
import app.state11.UiEventCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ObserveStateContinuation(private val repository: OrderListViewModel) : suspend (CoroutineScope) -> Unit {
    /** The view model's form (Java's runAction hands a completion slot, which is not needed). */
    constructor(repository: OrderListViewModel, completion: Continuation<*>?) : this(repository)

    override suspend fun invoke(scope: CoroutineScope) = observeState()

    suspend fun observeState() {
        // Collection suspends for as long as the repository flow keeps emitting.
        val flow = FlowHelper.unwrap(repository.orderRepository)
        // The 1 tells the shared collector which event kind this stream carries.
        flow.collect(UiEventCollector(repository, 1))
    }
}
