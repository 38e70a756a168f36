/*
 * Wraps the downstream collector in an IndexedFlowCollector and collects the whole source flow
 * through it.
 */
package app.coroutine

import app.poi.IndexedFlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapCollector(
    val source: Flow<Any?>
) {
    suspend operator fun invoke(fc: FlowCollector<Any?>) {

        val fci = IndexedFlowCollector(fc, 16)

        source.collect(fci)
    }
}
