/*
 * Feeds each state of the holder's manager into a ParkingMapCollector built for this holder.
 */
package permission2

import app.mapplaces.flow.ParkingMapCollector

class PermissionFlowCollector(private val handler: ActivityHolder) {
    suspend fun collect() {
        handler.manager.stateFlow.collect(ParkingMapCollector(handler, 22))
    }
}
