package app.auth2

import app.flow.map.MappingCollector
import app.poi.IndexedFlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Collects the source, handing each value through the wrapping collectors to [mapper]. */
suspend fun Flow<Any?>.collectTransformed(
    mapper: (Any?) -> Any?
) {
    // This suspends until the source flow completes or a collector throws.
    collect(IndexedFlowCollector(MappingCollector(FlowCollector { mapper(it) }, 13), 12))
}
