/*
 * Submits a SPIN to the NetworkMonitor behind the ItemRepository by emitting it on inputFlow, then
 * waits on inputEvents for the reply. A successful EncryptedSpin is saved through SpinKeyStore,
 * and the result comes back mapped to Unit.
 */
package app.biometric.spin

import app.action3.SuspendHandler
import app.collect.FlowUtils
import app.flow3.Result
import app.flow3.SuccessResult
import app.screens2.mapResult
import app.spin.SpinKeyStore
import app.spin2.EncryptedSpin
import app.spin2.Spin
import flow2.NetworkMonitor

class SpinSubmitter(
    private val channelState: ItemRepository,
    private val handler: NavigationEvent
) : SuspendHandler<Spin, Result<Unit>> {

    override suspend fun handle(input: Spin): Result<Unit> = submitSpin(input.value)

    /** The submit (an untyped value, as its Java continuation passes it) under the name its Java continuation resumes. */
    suspend fun submitSpin(value: Any?): Result<Unit> = submitSpin(value as String)

    suspend fun submitSpin(value: String): Result<Unit> {
        val header = (channelState as NetworkMonitor).inputEvents
        // Clearing the replay cache first stops a reply left over from an earlier submit being
        // read as this one's.
        header.resetReplayCache()
        (channelState as NetworkMonitor).inputFlow.emit(Spin(value))

        val result = FlowUtils.awaitValue(header) as Result<*>
        if (result is SuccessResult<*>) {
            (handler as SpinKeyStore).saveEncryptionKeys(result.value as EncryptedSpin)
        }

        return (result as Result<EncryptedSpin>).mapResult { }
    }
}
