package app.biometric.spin

import app.action3.SuspendHandler
import app.flow3.Result
import app.flow3.SuccessResult
import app.screens2.mapResult
import app.spin2.EncryptedSpin
import app.spin2.Spin

class SpinSubmitter(
    private val channelState: ItemRepository,
    private val handler: NavigationEvent
) : SuspendHandler<Spin, Result<Unit, LocalSyncError>> {

    override suspend fun process(input: Spin): Result<Unit, LocalSyncError> = submitSpin(input.value)

    /**
     * The header is opened before sending so the reply to this send can be awaited.
     */
    private suspend fun submitSpin(value: String): Result<Unit, LocalSyncError> {
        val header = channelState.openHeader()
        channelState.send(Spin(value))

        val result = header.awaitResult()
        if (result is SuccessResult<*>) {
            // Encryption keys are saved only on success; the result is then reduced to Unit, with
            // any error passed through.
            handler.saveEncryptionKeys(result.value)
        }

        return result.mapResult<EncryptedSpin, Unit, Unit, LocalSyncError> { }
    }
}
