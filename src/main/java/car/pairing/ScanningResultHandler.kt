/*
 * Completes a suspended scan start. On success it closes any token the manager already holds,
 * stores the new one and resumes with null. On failure it logs the error and resumes with a
 * GenXFailure that wraps it.
 */
package car.pairing

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import technology.veltenor.cat.lcclog.logWarn
import technology.cariad.cat.utility.result.Result
import technology.veltenor.cat.genx.GenXError
import technology.veltenor.cat.genx.ScanningManager

internal class ScanningResultHandler(
    val manager: PairingManager,
    val continuation: Continuation<GenXFailure?>
) : Function1<Result<ScanningManager.ScanningToken, GenXError>, Unit> {
    override fun invoke(error: Result<ScanningManager.ScanningToken, GenXError>) {
        when (error) {
            is Result.Success -> {
                manager.scanningToken?.close()
                manager.scanningToken = error.value
                // A continuation may be resumed only once, so this handler must be invoked a
                // single time.
                continuation.resume(null)
            }
            is Result.Failure -> {
                manager.logWarn("Car2PhonePairing", error.error) { "Failed to start scanning" }
                continuation.resume(GenXFailure(error.error))
            }
        }
    }
}
