/*
 * Collects the location permission status flow from the manager's permission requester into a
 * LocationUpdateCollector created with kind 1.
 */
package app.location

import permissiontypes.AudioPermission
import permissions.statusFlow

internal class LocationFlowCollector(private val manager: LocationUpdatesManager) {
    suspend operator fun invoke() {
        val permissionFlow = manager.permissionRequester.statusFlow(AudioPermission.Location)
        permissionFlow.collect(LocationUpdateCollector(manager, 1))
    }
}
