/*
 * Emits one Loading marker into the given flow collector.
 */
package app.poi

import kotlinx.coroutines.flow.FlowCollector
import app.flow3.Loading

class PoiEmitter {
    suspend fun emit(value: FlowCollector<Any?>) {
        value.emit(Loading)
    }
}
