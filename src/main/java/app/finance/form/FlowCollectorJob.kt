/*
 * Collects source until it completes through a MappingCollector that wraps a collector calling
 * processor for every value it receives.
 */
package app.finance.form

import app.climate4.MappingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorJob(
    private val source: Flow<*>,
    private val processor: () -> Unit
) {
    suspend fun run() {
        source.collect(
            MappingCollector(FlowCollector { processor() }, 2)
        )
    }
}
