package app.map5

import app.flow3.SettledResult
import map.overlay.GeoLocation

/**
 * Asks the backend for a link that opens a planned route in another planner app (the route
 * share link builder's ABRP choice).
 */
interface NetworkConfig {
    /**
     * The link for the route through [points] (origin first, destination last), or the error
     * of the request.
     */
    suspend fun shareRoute(points: List<GeoLocation>): SettledResult<String>
}
