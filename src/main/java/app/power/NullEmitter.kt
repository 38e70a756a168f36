package app.power

import kotlinx.coroutines.flow.FlowCollector

/**
 * Classes for Flow operator implementations
 */

class NullEmitter {
    /**
     * Emits a single null value to the collector and nothing more.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(null)
    }
}
