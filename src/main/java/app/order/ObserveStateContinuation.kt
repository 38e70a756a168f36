package app.order

import app.action3.FlowHelper
import app.state11.UiEventCollector

class ObserveStateContinuation(private val repository: OrderListViewModel) {
    suspend fun observeState() {
        // Collection suspends for as long as the repository flow keeps emitting.
        val flow = FlowHelper.unwrap(repository.orderRepository)
        // The 1 tells the shared collector which event kind this stream carries.
        flow.collect(UiEventCollector(repository, 1))
    }
}
