package app.route.importer

import app.route.RouteRepository
import app.route.StateHolder
import app.route2.RouteSettings

/**
 * Confirms the route settings being edited: the given settings, or else those that the editor
 * holds, are saved as the route settings and the edit ends.
 */
class ConfirmRouteHandler(private val marker: StateMarker, private val source: ActionSource) {

    suspend fun confirmRoute(settings: RouteSettings?) {
        val holder = source as StateHolder
        val confirmed = settings ?: holder.stateReader.value as RouteSettings? ?: return
        (marker as RouteRepository).saveSettings(confirmed)
        holder.state.value = null
    }
}
