package app.biometric.spin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The SPIN screens' reset signal (BiometricViewModel's repository): read as a flow (FlowHelper.unwrap invokes it),
 * it gives one signal at once and one more each time the SPIN or its biometric unlock was reset
 * ([notifyHandlers]), so the biometric prompt recomputes its description and availability each time. Assumption:
 * the handlers the reset notifies are the flow's collectors; no file shows another kind.
 */
class SpinResetter : () -> Flow<Unit> {

    private val resets = MutableSharedFlow<Unit>(replay = 1).apply { tryEmit(Unit) }

    override fun invoke(): Flow<Unit> = resets.asSharedFlow()

    companion object {
        /** Tells [owner]'s collectors that the SPIN was reset (IteratorContinuation resumes this). */
        @JvmStatic
        suspend fun notifyHandlers(owner: SpinResetter) {
            owner.resets.emit(Unit)
        }
    }
}
