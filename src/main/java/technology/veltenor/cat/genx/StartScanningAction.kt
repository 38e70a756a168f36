/*
 * Refreshes the scanner's monitored regions from the registered vehicles and starts a scan only
 * when one is needed, then hands the outcome to a completion callback. run awaits startScanning
 * and posts its result through the completion dispatcher, so the callback runs wherever that
 * dispatcher delivers rather than directly on the calling coroutine. startScanning returns null
 * when regions are already active, when no beacons exist, or when the start succeeds. Only a
 * failing startScan yields an error.
 */
package technology.veltenor.cat.genx

import kotlinx.coroutines.CoroutineScope
import dispatching.dispatch
import logging.BeaconLogger
import logging.LogLevel
import logging.LogMessage
import app.scheduling.HandlerDispatcher
import technology.veltenor.cat.lcclog.correctedClassFromThisDoNotUse
import technology.veltenor.cat.lcclog.logWarn

private class StartScanningAction(
    private val manager: VehicleManagerImpl.BeaconScannerManager,
    private val impl: VehicleManagerImpl,
    private val completionHandler: HandlerDispatcher,
    private val completion: (GenXError?) -> Unit,
) {
    suspend fun run(scope: CoroutineScope) {
        val error = startScanning(scope = scope)
        completionHandler.dispatch { completion(error) }
    }

    private suspend fun startScanning(scope: CoroutineScope): GenXError? {
        BeaconLogger.log(
            LogMessage(
                "GenX",
                LogLevel.Debug,
                { "startScanning(): Update monitored beacons and start scanning if necessary" },
                null,
                correctedClassFromThisDoNotUse(manager),
                Thread.currentThread().name,
            )
        )

        // The beacon list is rebuilt from the current vehicles on each run, so regions follow
        // registrations made since the last call.
        val beacons = impl.vehicles.values.map { it.beacon }.toList()
        manager.beaconScanner.updateRegions(beacons)

        // The region update above is applied even when this early return is taken, so an active
        // scanner still receives the fresh beacon list.
        if (manager.beaconScanner.hasActiveRegions()) {
            BeaconLogger.log(
                LogMessage(
                    "GenX",
                    LogLevel.Debug,
                    { "startScanning(): Already scanning" },
                    null,
                    correctedClassFromThisDoNotUse(manager),
                    Thread.currentThread().name,
                )
            )
            return null
        }

        // The emptiness check reads the vehicles' beacons, not the scanner's regions. For example,
        // zero vehicles give an empty list, and no scan starts.
        if (beacons.isEmpty()) {
            BeaconLogger.log(
                LogMessage(
                    "GenX",
                    LogLevel.Debug,
                    { "StartScanning(): Do not start scanning when no beacons are registered" },
                    null,
                    correctedClassFromThisDoNotUse(manager),
                    Thread.currentThread().name,
                )
            )
            return null
        }

        BeaconLogger.log(
            LogMessage(
                "GenX",
                LogLevel.Info,
                { "startScanning(): Start beacon scanning for beacons: ${manager.beaconScanner.monitoredBeacons().joinToString()}" },
                null,
                correctedClassFromThisDoNotUse(manager),
                Thread.currentThread().name,
            )
        )
        val error = manager.beaconScanner.startScan()
        // A non-null scanner error is logged as a warning and wrapped in GenXError.BeaconScanner.
        // That wrapped error is what run hands to the completion.
        if (error != null) {
            scope.logWarn("GenX", error) { "startScanning(): Failed to start scanning. " }
            return GenXError.BeaconScanner(error)
        }

        return null
    }
}
