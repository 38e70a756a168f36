/*
 * Turns ConnectivityManager network events into Marker values and sends them into the producer
 * channel of a callbackFlow, logging each one through reportNetwork. A network that is the active
 * one yields the fixed sink marker, while any other network yields whatever probeConnectivity
 * returns. Every send uses trySend, which does not suspend the system callback thread, and its
 * result is ignored, so a value is dropped if the channel is closed or full.
 */
package app.network.vpn

import android.net.ConnectivityManager
import android.net.Network
import app.ui9.probeConnectivity
import app.ui9.reportNetwork
import kotlinx.coroutines.channels.ProducerScope

class VpnAvailabilityCallback(
    private val capabilities: IntArray,
    private val connectivityManager: ConnectivityManager,
    private val collector: ProducerScope<Marker>,
    private val sink: Marker
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // Only the current active network gets the fixed marker, and any other network that
        // matches the request is probed instead.
        if (network == connectivityManager.activeNetwork) {
            reportNetwork(network, "onAvailable", capabilities = *capabilities, connectivityManager = connectivityManager, state = sink)
            collector.trySend(sink)
        } else {
            val probed = probeConnectivity()
            reportNetwork(network, "onAvailable", "VPN", *capabilities, connectivityManager = connectivityManager, state = probed)
            collector.trySend(probed)
        }
    }

    override fun onLost(network: Network) {
        reportNetwork(network, "onLost", capabilities = *capabilities, connectivityManager = connectivityManager, state = Marker.LOST)
        // LOST goes out first and the probed state right after it, so collectors briefly see LOST
        // before the recomputed state replaces it.
        collector.trySend(Marker.LOST)
        collector.trySend(probeConnectivity())
    }

    override fun onUnavailable() {
        // No network is passed and the event label reads "onUnavailable", so the report is
        // distinguished from a real availability event.
        reportNetwork(event = "onUnavailable", capabilities = *capabilities, connectivityManager = connectivityManager, state = Marker.LOST)
        collector.trySend(Marker.LOST)
    }
}
