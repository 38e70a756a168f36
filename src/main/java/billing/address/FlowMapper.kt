package billing.address

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a flow's subscription count to whether anyone is subscribed (kind 7, the one the state
 * collectors build): true while the count is above zero.
 */
class FlowMapper(private val upstream: Flow<Int>, val kind: Int) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { count -> collector.emit(count > 0) }
    }
}
