package car.pairing

import kotlinx.coroutines.Job
import logging.BeaconLogger
import logging.LogLevel
import logging.LogMessage
import technology.veltenor.cat.genx.GenXError
import technology.veltenor.cat.genx.Vehicle
import technology.veltenor.cat.genx.VehicleManager
import technology.veltenor.cat.lcclog.correctedClassFromThisDoNotUse
import technology.veltenor.cat.lcclog.logWarn

/**
 * The vehicle SDK's completion of [PairingManager.registerPairedVehicles] (the steps of SyncVehiclesCallback): it runs
 * even on error, which is only logged; the pending registrations of vehicles that are no longer paired are cancelled
 * and dropped (their errors are not observed any more); the registered VINs are published as the pairing status.
 * The waiting caller resumes after this.
 */
internal fun PairingManager.onVehiclesRegistered(error: GenXError?, vehicles: List<VehicleManager.VehicleInformation>) {
    if (error != null) {
        logWarn("Car2PhonePairing", null) { LogMessages.REGISTRATION_FAILED() as String }
    }
    // Collected first: removing entries while iterating pendingRegistrations would fail.
    val unpaired = pendingRegistrations.keys
        .map { it as Vehicle.Identifier }
        .filter { !isPaired(it.vin, it.antenna) }
    for (identifier in unpaired) {
        BeaconLogger.dispatchLog(
            LogMessage(
                "Car2PhonePairing", LogLevel.INFO, RemovedVehicleLogMessage(identifier), null,
                correctedClassFromThisDoNotUse(), Thread.currentThread().name
            )
        )
        // The entry may already be gone, so the cancel is guarded.
        (pendingRegistrations.remove(identifier) as Job?)?.cancel()
    }
    // Duplicate VINs collapse in the set.
    pairingStatusState.value = vehicles.map { it.vin }.toSet()
}
