package app.actions

import app.route2.Waypoint

/**
 * Delegates to the tracker held by the view model; the waypoint is passed through unchanged.
 */
suspend fun ChargingSessionViewModel.handleRouteDetailLambda(waypoint: Waypoint) {
    var tracker = routeDetailTracker
    tracker.handleRouteDetail(waypoint)
}
