package mapping

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The kinded flow operator that app.pins.PinSearchFlow applies to the selected VIN's flow: kind 13 drops null values
 * (as app.poi.SwitchedFlow's kind 13 does, its IndexedFlowCollector emitting only non-null values). No caller
 * builds another kind.
 */
fun MappedFlow(upstream: Flow<Any?>, kind: Int): Flow<Any> {
    check(kind == 13) { "MappedFlow kind $kind left out" }
    return upstream.filterNotNull()
}
