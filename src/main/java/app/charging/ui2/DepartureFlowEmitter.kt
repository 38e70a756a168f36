/*
 * Emits a single null DepartureState into whichever collector it is invoked with, then returns.
 */
package app.charging.ui2

import kotlinx.coroutines.flow.FlowCollector

class DepartureFlowEmitter : SuspendableBlock<FlowCollector<DepartureState?>, Unit> {
    override suspend fun invoke(collector: FlowCollector<DepartureState?>) {
        collector.emit(null)
    }
}
