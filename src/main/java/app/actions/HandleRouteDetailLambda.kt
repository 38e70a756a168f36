/*
 * Suspends while the view model's chargingStatusSource handles the given waypoint's route detail.
 */
package app.actions

import app.poi.PoiDetailViewModel
import app.route2.Waypoint

suspend fun PoiDetailViewModel.handleRouteDetailLambda(waypoint: Waypoint) {
    var tracker = chargingStatusSource
    tracker.handleRouteDetail(waypoint)
}
