package app.finance.form

import adapters.CallbackAdapter
import app.climate4.MappingCollector
import kotlinx.coroutines.flow.Flow

/**
 * Collecting suspends until the source flow completes, and processor is called for each emitted
 * value.
 */
class FlowCollectorJob(
    private val source: Flow<*>,
    private val processor: () -> Unit
) {
    suspend fun run() {
        source.collect(
            MappingCollector(CallbackAdapter(1, processor), 2)
        )
    }
}
