@file:JvmName("RouteMapUtils")
package app.ui9

import android.net.ConnectivityManager
import android.net.Network
import android.util.Log
import androidx.compose.runtime.Composable
import app.network.vpn.Marker
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.compose.MapEffect
import com.google.maps.android.compose.MapsComposeExperimentalApi
import kotlinx.coroutines.CoroutineScope
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket

// The parts of RouteMapUtils.kt that callers use. RouteMapUtils.kt is left out of the build: its map effect is
// maps-compose's MapEffect copied over the library's internal MapApplier (here the library's own MapEffect), its
// network report reads a flag holder declared nowhere (app.wrapper2.NetworkFlags), and its ordered-vehicle mapper
// (toRouteModel over app.domain types declared nowhere) has no caller.

/**
 * Runs [block] with the map of the enclosing map composition (maps-compose's MapEffect), restarting it whenever
 * [view] changes. Only valid inside a map composition.
 */
@OptIn(MapsComposeExperimentalApi::class)
@Composable
fun composeMapNode(view: Any?, block: suspend CoroutineScope.(GoogleMap) -> Unit) {
    MapEffect(view) { map -> block(map) }
}

fun probeConnectivity(): Marker {
    val success = try {
        // A literal IP address is parsed without a DNS lookup, so the probe tests reachability
        // rather than name resolution.
        // The probed address is a setting (connectivity.probe.baseUrl, which the backend stand-in sets to itself),
        // else 1.1.1.1:80.
        val probe = java.net.URI(System.getProperty("connectivity.probe.baseUrl", "http://1.1.1.1:80/"))
        val address = InetAddress.getByName(probe.host)
        // The connect timeout is 500 ms, so an unreachable host reports offline after about half a
        // second instead of waiting for the system default.
        Socket().use { socket ->
            socket.connect(InetSocketAddress(address, probe.port), 500)
        }
        true
    } catch (_: IOException) {
        false
    }

    return if (success) Marker.Online else Marker.Offline
}

/**
 * Logs a connectivity callback ([event] for [network], with its [label] and [capabilities]) and the state it leads
 * to (the VPN availability callback's trace).
 */
fun reportNetwork(
    network: Network? = null,
    event: String,
    label: String = "",
    vararg capabilities: Int,
    connectivityManager: ConnectivityManager,
    state: Marker
) {
    Log.d("Network", "$event $label network=$network capabilities=${capabilities.joinToString()} state=$state")
}
