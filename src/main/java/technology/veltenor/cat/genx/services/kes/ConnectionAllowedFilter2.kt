package technology.veltenor.cat.genx.services.kes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import technology.veltenor.cat.genx.Car2PhoneMode
import technology.veltenor.cat.genx.ConnectionState

/**
 * Emits the received connection state and car-to-phone mode pairs, if the state allows initiating a connection
 * and the mode is known and not pairing-active.
 */
internal class ConnectionAllowedFilter2(
    private val upstream: Flow<Pair<ConnectionState, Car2PhoneMode?>>
) : Flow<Pair<ConnectionState, Car2PhoneMode?>> {
    /**
     * Each collection wraps the given collector in a new filtering collector, so no state is
     * shared between collectors. Nothing is buffered; values pass through in upstream order.
     */
    override suspend fun collect(collector: FlowCollector<Pair<ConnectionState, Car2PhoneMode?>>) =
        upstream.collect(ConnectionAllowedFilter2Collector(collector))
}
