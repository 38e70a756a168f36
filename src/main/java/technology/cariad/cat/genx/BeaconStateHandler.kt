package technology.cariad.cat.genx

import app.beacon.BeaconScannerStateHolder
import app.beacon.FarEvent
import app.beacon.ImmediateEvent
import app.beacon.NearEvent
import app.beacon.UnknownEvent

/**
 * Maps each scanner state event to a found or lost callback on the manager, passing the proximity
 * derived from the same holder.
 */
private class BeaconStateHandler(
    private val manager: VehicleManagerImpl.BeaconScannerManager
) {
    suspend fun handle(holder: BeaconScannerStateHolder) {
        val proximity = manager.toProximity(holder)
        val beaconId = holder.state

        // Near and immediate count as found; far and unknown count as lost.
        when (holder) {
            is NearEvent, is ImmediateEvent -> {
                manager.onBeaconFound(beaconId, proximity)
            }

            is FarEvent, is UnknownEvent -> {
                manager.onBeaconLost(beaconId, proximity)
            }
        }
    }
}
