package app.actions3

import kotlinx.coroutines.flow.FlowCollector

class NullEmitter {

    /**
     * Emits a single null so downstream collectors get a value without waiting on real data.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Any?>
    ) = with(collector) {
        emit(null)
    }
}
