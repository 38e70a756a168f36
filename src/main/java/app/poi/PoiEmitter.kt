package app.poi

import app.collect.FlowCollector
import app.flow3.Loading

class PoiEmitter {
    suspend fun emit(value: FlowCollector<Any?>) {
        // Emits Loading once and nothing else.
        value.emit(Loading)
    }
}
