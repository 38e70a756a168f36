package car.pairing

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import technology.veltenor.cat.lcclog.logWarn
import vy.ScanResult

private class ScanningResultHandler(
    val manager: PairingManager,
    val continuation: Continuation<GenXFailure?>
) : Function1<ScanResult, Unit> {
    override fun invoke(error: ScanResult) {
        when (error) {
            is ScanResult.ScanSuccess -> {
                // The previous token is closed before it is replaced, so it is not left open
                // without a reference.
                manager.scanningToken?.close()
                manager.scanningToken = error.value
                continuation.resume(null)
            }
            is ScanResult.ScanError -> {
                manager.logWarn("Car2PhonePairing", error.value) { "Failed to start scanning" }
                // Failure resumes with the error; success resumes with null.
                continuation.resume(GenXFailure(error.value))
            }
        }
    }
}
