package app.navigation4

import app.navigation.entry.ComposeRetryTarget
import app.navigation.entry.EntryData
import app.screens2.NavigationMappers

public class DestinationListener(
    public val kind: Int,
    public val callback: (Any?) -> Unit,
) {
    public fun onDestinationChanged(entry: ComposeRetryTarget, destination: EntryData) {
        // Kind 0 passes the route looked up by name. Any other kind passes the raw route. The
        // entry argument is unused.
        when (kind) {
            0 -> {
                val route = destination.route
                val mapped = NavigationMappers.findRouteByName(route)
                callback(mapped)
            }
            else -> {
                val route = destination.route
                callback(route)
            }
        }
    }
}
