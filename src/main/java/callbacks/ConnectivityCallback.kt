package callbacks

import android.net.ConnectivityManager
import android.net.Network
import app.network.NetworkMonitor

/**
 * The network callback of a [NetworkMonitor]: records each gain or loss of the network in the
 * monitor's connected flag and tells its listener when the flag changes. kind is the selector the
 * monitor built it with.
 */
class ConnectivityCallback(
    private val monitor: NetworkMonitor,
    val kind: Int,
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) = update(true)

    override fun onLost(network: Network) = update(false)

    override fun onUnavailable() = update(false)

    private fun update(connected: Boolean) {
        if (monitor.connected != connected) {
            monitor.connected = connected
            monitor.listener.onConnectionChanged(connected)
        }
    }
}
