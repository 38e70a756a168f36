/*
 * Replaces a vehicle's local offline pairing with one rebuilt from fresh vehicle information while
 * holding pairingsMutex. Only the first local pairing with the matching VIN is considered, and if
 * it is missing or not an OfflinePairing, a warning is logged and nothing changes. Otherwise the
 * VIN is kept, while both antenna credentials and the beacon major and minor come from
 * vehicleInfo.
 */
package car.pairing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import technology.veltenor.cat.genx.VehicleManager
import technology.veltenor.cat.lcclog.logWarn

internal suspend fun CoroutineScope.pairVehicle(manager: PairingManager, vehicleInfo: VehicleManager.VehicleInformation) {
    manager.pairingsMutex.withLock {
        val pairingToEdit =
            manager.localPairings.firstOrNull { it.vin == vehicleInfo.vin } as? OfflinePairing
        if (pairingToEdit == null) {
            logWarn("Car2PhonePairing", null) { "No local offline pairing found for vehicle" }
        } else {
            val newCredentials = vehicleInfo.innerAntennaRemoteCredentials
            val outerBeaconCredentials = vehicleInfo.outerAntennaRemoteCredentials
            val newBeacon = vehicleInfo.beacon
            val newPairing = OfflinePairing(
                pairingToEdit.vin,
                newCredentials,
                outerBeaconCredentials,
                newBeacon.major,
                newBeacon.minor
            )
            // The old entry is removed and the new one added, so the stored collection has one
            // pairing for this VIN instead of two.
            manager.updateLocalPairings(
                manager.localPairings.minus(pairingToEdit).plus(newPairing)
            )
        }
    }
}
