package app.order

import app.action3.FlowHelper
import app.state11.UiEventCollector

class ObserveCheckpointsContinuation(private val repository: OrderDetailViewModel) {
    suspend fun observeCheckpoints() {
        val flow = FlowHelper.unwrap(repository.orderRepository)
        // Uses 2 where the order list uses 1, keeping checkpoint events apart in the shared
        // collector.
        flow.collect(UiEventCollector(repository, 2))
    }
}
