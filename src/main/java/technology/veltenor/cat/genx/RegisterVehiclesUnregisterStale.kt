/*
 * Unregisters, one at a time, the vehicles present in the old map but absent from the new one,
 * suspending until each unregistration reports back. The first failure is dispatched to finish and
 * ends the function. If none fails, beacon scanning is started and finish is passed on to it.
 */
package technology.veltenor.cat.genx

import dispatching.dispatch
import app.scheduling.HandlerDispatcher
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import technology.veltenor.cat.lcclog.logInfo

internal suspend fun registerVehiclesUnregisterStale(
    oldVehicles: Map<Vehicle.Identifier, VehicleImpl>,
    newVehicles: Map<Vehicle.Identifier, VehicleImpl>,
    impl: VehicleManagerImpl,
    dispatcher: HandlerDispatcher,
    finish: (GenXError?) -> Unit
) {
    // The old map is copied, so removing the new keys leaves only stale vehicles. For example, old
    // {A, B} and new {B, C} leave {A}.
    val toUnregister =
        oldVehicles.toMutableMap().apply {
            keys.removeAll(newVehicles.keys)
        }


    for ((identifier, _) in toUnregister) {
        impl.logInfo("GenX", null, {
            "registerVehicles(): Unregister vehicle $identifier, because it was not registered again"
        })

        // Suspends until the unregister callback resumes it, so unregistrations run one after
        // another instead of overlapping.
        val error = suspendCoroutine<GenXError?> { continuation ->
            impl.unregisterVehicle(identifier, dispatcher) { error ->
                continuation.resume(error)
            }
        }

        // Stop at the first failed unregistration and report it
        if (error != null) {
            dispatcher.dispatch {
                finish(error)
            }
            return
        }
    }

    impl.logInfo("GenX", null, {
        "registerVehicles(): Start beacon scanning after registered vehicles have changed (${newVehicles.size} vehicles registered)"
    })
    // Reached only when no unregistration failed; finish is handed to the scanner manager rather
    // than dispatched here.
    impl.beaconScannerManager.startScanning(dispatcher, finish)
}
