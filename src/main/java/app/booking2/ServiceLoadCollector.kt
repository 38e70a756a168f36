/*
 * Collects the tracker's fetched service data through a kind-9 ParkingMapCollector.
 */
package app.booking2

import app.mapplaces.flow.ParkingMapCollector

internal suspend fun ServiceListViewModel.collectServiceLoad() {
    tracker.fetchServiceData().collect(ParkingMapCollector(this, 9))
}
