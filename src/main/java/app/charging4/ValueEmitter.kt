package app.charging4

import app.collect.FlowCollector

suspend fun ValueEmitter(value: FlowCollector<Any?>) {
    // Emits exactly one null and then returns.
    value.emit(null)
}
