/*
 * Writes the enabled flag to the parking preferences store under the key
 * auto_is_nearby_for_parking; handle only forwards to setAutoNearbyForParking.
 */
package app.parking2

import app.action3.SuspendHandler
import parking.api.ParkingPreferences

class AutoNearbyToggle(
    private val settings: ParkingHost,
) : SuspendHandler<Boolean, Unit> {
    override suspend fun handle(enabled: Boolean) = setAutoNearbyForParking(
        enabled = enabled,
    )
    suspend fun setAutoNearbyForParking(enabled: Boolean) {
        (settings as ParkingPreferences).store.setBoolean(enabled, "auto_is_nearby_for_parking")
    }
}
