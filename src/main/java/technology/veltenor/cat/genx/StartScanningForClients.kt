/*
 * Hands out a scanning token to a client while holding the manager's scanning mutex, so concurrent
 * callers see a consistent token set. Only a call that finds the set empty starts native scanning.
 * Later calls share that scan and succeed at once. If the native start fails, the new token is
 * taken out again and the failure is reported. Every outcome reaches finish through the
 * dispatcher.
 */
package technology.veltenor.cat.genx

import dispatching.dispatch
import app.scheduling.HandlerDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import technology.cariad.cat.utility.result.Result
import technology.veltenor.cat.lcclog.logInfo
import technology.veltenor.cat.lcclog.logWarn
import java.lang.ref.WeakReference
import java.util.UUID

internal suspend fun startScanningForClients(
    scope: CoroutineScope,
    impl: VehicleManagerImpl,
    dispatcher: HandlerDispatcher,
    finish: (Result<ScanningManager.ScanningToken, GenXError>) -> Unit
) {
    impl.scanningMutex.withLock {
        val newToken = ScanningTokenImpl(
            UUID.randomUUID(),
            WeakReference(impl)
        )
        // Read before the new token is added; this decides whether this call must start native
        // scanning.
        val alreadyScanning = impl.activeScanningTokens.isNotEmpty()

        scope.logInfo("GenX", null, {
            "startScanningForClients(): newToken = $newToken"
        })
        impl.activeScanningTokens.add(newToken)

        if (!alreadyScanning) {
            scope.logInfo("GenX", null, {
                "startScanningForClients(): start scanning"
            })
            val error = checkStatus {
                impl.nativeStartScanningForClients()
            }

            if (error == null) {
                dispatcher.dispatch {
                    finish(Result.Success(newToken))
                }
            } else {
                scope.logWarn( "GenX", error, {
                    "startScanningForClients(): Scanning could not be started"
                })
                // The set was empty before this call, so removing the token empties it again and
                // the next caller retries the native start.
                impl.activeScanningTokens.remove(newToken)

                dispatcher.dispatch {
                    finish(Result.Failure(error))
                }
            }
        } else {
            dispatcher.dispatch {
                finish(Result.Success(newToken))
            }
        }
    }
}
