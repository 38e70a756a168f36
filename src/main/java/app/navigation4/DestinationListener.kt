/*
 * Forwards the route of each new navigation destination to the callback, either passed through a
 * route lookup or left as it is, depending on kind.
 */
package app.navigation4

import androidx.navigation.NavController as ComposeRetryTarget
import androidx.navigation.NavDestination as EntryData
import app.screens2.findRouteByName

public class DestinationListener(
    public val kind: Int,
    public val callback: (Any?) -> Unit,
) {
    public fun onDestinationChanged(entry: ComposeRetryTarget, destination: EntryData) {
        when (kind) {
            0 -> {
                val route = destination.route
                // Kind 0 passes the lookup result; any other kind passes the route string
                // unchanged, which may be null.
                val mapped = findRouteByName(route)
                callback(mapped)
            }
            else -> {
                val route = destination.route
                callback(route)
            }
        }
    }
}
