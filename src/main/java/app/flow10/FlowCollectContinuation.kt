package app.flow10

import app.climate4.MappingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectContinuation(
    private val source: Flow<Any?>
) {

    suspend operator fun invoke(value: FlowCollector<Any?>) {
        // Each value from source passes through MappingCollector, built with 15, before reaching
        // value.
        source.collect(MappingCollector(value, 15))
    }
}
