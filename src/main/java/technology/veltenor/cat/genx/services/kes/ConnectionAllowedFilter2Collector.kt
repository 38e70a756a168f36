/*
 * Passes an upstream pair downstream only if the connection state permits connecting and the mode
 * is non-null and not pairingActive; rejected pairs are skipped without any error or signal.
 */
package technology.veltenor.cat.genx.services.kes

import kotlinx.coroutines.flow.FlowCollector
import technology.veltenor.cat.genx.Car2PhoneMode
import technology.veltenor.cat.genx.ConnectionState
import technology.veltenor.cat.genx.isConnectAllowed

internal class ConnectionAllowedFilter2Collector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast fails with ClassCastException for a value that is not a Pair, but the types of
        // the Pair's elements are not checked.
        val (connectionState, car2PhoneMode) = @Suppress("UNCHECKED_CAST") (value as Pair<ConnectionState, Car2PhoneMode?>)
        if (connectionState.isConnectAllowed() && car2PhoneMode != null && car2PhoneMode != Car2PhoneMode.pairingActive) {
            downstream.emit(value)
        }
    }
}
