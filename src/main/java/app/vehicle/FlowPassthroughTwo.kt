package app.vehicle

import kotlinx.coroutines.flow.FlowCollector

class FlowPassthroughTwo {

    // Emits an initial null value
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(null)
    }
}
