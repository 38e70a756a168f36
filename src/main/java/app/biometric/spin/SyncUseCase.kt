/*
 * Replays a saved spin through a network monitor and returns the reply, or an ErrorResult when
 * nothing is saved. Keys are loaded through spinSource as a SpinKeyStore, then owner as a
 * NetworkMonitor gets the saved value on stateFlow.
 */
package app.biometric.spin

import app.action3.SuspendHandler
import app.collect.FlowUtils
import app.flow3.ErrorResult
import app.spin.SpinKeyStore
import app.spin2.SpinError
import flow2.NetworkMonitor
import app.ui9.logSuspended

class SyncUseCase(
    private val owner: ItemRepository,
    private val spinSource: NavigationEvent,
) : SuspendHandler<Unit, Any?> {
    override suspend fun handle(input: Unit) = resumeSpin()
    /** The resume under the name its Java continuation resumes. */
    suspend fun run(): Any? = resumeSpin()
    suspend fun resumeSpin(): Any? {
        val savedPath = (spinSource as SpinKeyStore).loadEncryptionKeys()
            ?: return ErrorResult(SpinError("No spin saved"))

        logSuspended { "Run From saved path" }
        return (owner as NetworkMonitor).run {
            // Clearing the replay cache first means a new collector of stateEvents sees no value
            // left over from an earlier run.
            stateEvents.resetReplayCache()
            stateFlow.emit(savedPath)
            FlowUtils.awaitValue(stateEvents)
        }
    }
}
