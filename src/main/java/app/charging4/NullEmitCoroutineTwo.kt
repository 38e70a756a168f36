package app.charging4

import kotlinx.coroutines.flow.FlowCollector

/** Emits null to the collector. */
internal suspend fun FlowCollector<Any?>.emitNullTwo() {
    // Supplies a null value, usable as a starting emission for a flow.
    emit(null)
}
