/*
 * Tracks a single Marker state built from three network callbacks and schedules a send of stored
 * events whenever that state turns VPN. Each callbackFlow builds a NetworkRequest from its
 * capability list and registers a VpnAvailabilityCallback that sends markers into the flow. The
 * flows are merged, deduplicated and copied into vpnState by a coroutine in the given scope. A
 * second coroutine in the same scope watches vpnState and enqueues the work. Both coroutines and
 * the registered callbacks live only as long as that scope, and cancelling it runs each awaitClose
 * and unregisters the callback.
 */
package app.network.vpn

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import technology.veltenor.cat.network.tracing.offline.SendingStoredEventsWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

class ConnectivityMonitor(context: Context, private val scope: CoroutineScope) {
    /**
     * Starts as LOST, so isVpnActive reads false until some callback sends VPN.
     */
    private val vpnState = MutableStateFlow<Marker>(Marker.LOST)

    /**
     * Reads the latest value without suspending, and is true only while the state equals
     * Marker.VPN.
     */
    val isVpnActive: Boolean?
        get() = Marker.VPN == vpnState.value

    init {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Each flow registers a callback for its capabilities and unregisters it when collection ends
        val ethernetHi = callbackFlow<Marker> {
            // Matches only networks that have both internet and validated capabilities, and
            // reports VPN for them when they are the active network.
            val capabilities = intArrayOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            val callback = VpnAvailabilityCallback(capabilities, connectivityManager, this, Marker.VPN)
            val netRequestBuilder = NetworkRequest.Builder()
            for (i in capabilities) {
                netRequestBuilder.addCapability(i)
            }
            connectivityManager.registerNetworkCallback(netRequestBuilder.build(), callback)
            awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
        }
        val cellularIoFlow = callbackFlow<Marker> {
            // Matches networks with the IMS capability and also reports VPN, so losing or gaining
            // either of these requests can flip the shared state.
            val capabilities1 = intArrayOf(NetworkCapabilities.NET_CAPABILITY_IMS)
            val callback = VpnAvailabilityCallback(capabilities1, connectivityManager, this, Marker.VPN)
            val netRequestBuilder = NetworkRequest.Builder()
            for (capability in capabilities1) {
                netRequestBuilder.addCapability(capability)
            }
            connectivityManager.registerNetworkCallback(netRequestBuilder.build(), callback)
            awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
        }
        val vpnTransportFlow = callbackFlow<Marker> {
            val capabilities = intArrayOf(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL)
            // This request reports CAPTIVE_PORTAL rather than VPN, so an active captive-portal
            // network overrides an earlier VPN state.
            val callback = VpnAvailabilityCallback(capabilities, connectivityManager, this, Marker.CAPTIVE_PORTAL)
            val netRequestBuilder = NetworkRequest.Builder()
            for (i in capabilities) {
                netRequestBuilder.addCapability(i)
            }
            val networkRequest = netRequestBuilder.build()
            connectivityManager.registerNetworkCallback(networkRequest, callback)
            awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
        }

        // Feed the merged network states into vpnState
        scope.launch {
            // distinctUntilChanged drops repeats across all three sources: VPN, VPN, LOST arrives
            // as VPN, LOST. collect(vpnState) uses the state flow as the collector, so each
            // surviving value becomes its current value.
            merge(ethernetHi, vpnTransportFlow, cellularIoFlow).distinctUntilChanged().collect(vpnState)
        }
        // Once the state turns VPN (the recorder's gate opens), the events kept while offline are sent: one sending run,
        // unique by the worker's name, kept while one is still pending.
        scope.launch {
            vpnState.collect {
                // The initial LOST value, and every later value other than VPN, enqueue nothing.
                if (it == Marker.VPN) WorkManager.getInstance(context).enqueueUniqueWork(SendingStoredEventsWorker::class.java.name,
                    ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(SendingStoredEventsWorker::class.java))
            }
        }
    }
}
