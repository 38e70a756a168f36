package app.certificate.update

import android.net.ConnectivityManager
import android.net.Network
import app.action3.Producer
import app.config6.ConnectionState
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The device's network connection as a flow of [ConnectionState], as the MQTT connection service
 * observes it: the default network's callback, registered while the flow is collected. Starts with
 * the state at the time of collection, then each change.
 */
class ConnectionStore(private val connectivityManager: ConnectivityManager) : Producer<Flow<ConnectionState>> {

    override fun invoke(): Flow<ConnectionState> = callbackFlow {
        trySend(if (connectivityManager.activeNetwork != null) ConnectionState.Connected else ConnectionState.Disconnected)
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(ConnectionState.Connected)
            }

            override fun onLost(network: Network) {
                trySend(ConnectionState.Disconnected)
            }
        }
        connectivityManager.registerDefaultNetworkCallback(callback)
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
