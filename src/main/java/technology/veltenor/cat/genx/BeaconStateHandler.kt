/*
 * Routes a beacon scanner state to the scanner manager, reporting Near and Immediate states as a
 * found beacon and Far and Unknown as a lost one, each with the proximity derived from the holder.
 */
package technology.veltenor.cat.genx

import app.beacon.BeaconScannerStateHolder
import app.beacon.Far
import app.beacon.Immediate
import app.beacon.Near
import app.beacon.Unknown

private class BeaconStateHandler(
    private val manager: VehicleManagerImpl.BeaconScannerManager
) {
    suspend fun handle(holder: BeaconScannerStateHolder) {
        val proximity = with(manager) { holder.toProximity() }
        val beaconId = holder.beacon

        when (holder) {
            is Near, is Immediate -> {
                manager.onBeaconFound(beaconId, proximity)
            }

            is Far, is Unknown -> {
                manager.onBeaconLost(beaconId, proximity)
            }
        }
    }
}
