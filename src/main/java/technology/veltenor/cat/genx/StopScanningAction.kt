/*
 * Stops beacon scanning when the caller reports that no vehicle remains registered. It then
 * reports completion through the dispatcher. The flag is fixed at construction, so it reflects the
 * registration state at that moment rather than at run time.
 */
package technology.veltenor.cat.genx

import dispatching.dispatch
import logging.BeaconLogger
import logging.LogLevel
import logging.LogMessage
import app.scheduling.HandlerDispatcher
import technology.veltenor.cat.lcclog.correctedClassFromThisDoNotUse

private class StopScanningAction(
    private val noVehicleRegistered: Boolean,
    private val manager: VehicleManagerImpl.BeaconScannerManager,
    private val completionHandler: HandlerDispatcher,
    private val completion: (GenXError?) -> Unit,
) {
    suspend fun run() {
        if (noVehicleRegistered) {
            BeaconLogger.log(
                LogMessage(
                    "GenX",
                    LogLevel.Info,
                    { "unregisterGenTwoVehicle(): No vehicle registered. -> Stop beacon scanning." },
                    null,
                    correctedClassFromThisDoNotUse(manager),
                    Thread.currentThread().name,
                )
            )
            manager.resetScanningState()
            manager.beaconScanner.stopScan()
        }

        // Completion receives null whether or not scanning was stopped, since this path has no
        // failure case.
        completionHandler.dispatch { completion(null) }
    }
}
