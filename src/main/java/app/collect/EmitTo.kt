package app.collect

import kotlinx.coroutines.flow.Flow

/**
 * Hands this flow itself, as one value, to [collector]: a flat-mapping step emits the inner flow it picked, and the
 * operator collects it.
 */
suspend fun Flow<*>.emitTo(collector: FlowCollector) {
    collector.emit(this)
}
