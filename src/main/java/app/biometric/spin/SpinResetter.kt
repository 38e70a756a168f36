package app.biometric.spin

import app.action3.SuspendHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The S-PIN reset notifier the biometric prompt (BiometricViewModel) observes: a reset runs its handlers one
 * after another (IteratorContinuation's frame keeps the place among them) and then tells the observers, which
 * read the biometric setup again. Observers get the current count of resets when they start (so the prompt
 * reads its state once at once) and each later reset.
 */
class SpinResetter(
    private val handlers: List<SuspendHandler<Unit, *>>,
    private val resets: MutableStateFlow<Long> = MutableStateFlow(0L),
) : Flow<Long> by resets {

    /** No handlers: a reset only tells the observers. */
    constructor() : this(emptyList())

    /** Runs the reset handlers, then notifies the observers. */
    suspend fun reset() = notifyHandlers(this)

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        suspend fun notifyHandlers(owner: SpinResetter) {
            for (handler in owner.handlers) {
                (handler as SuspendHandler<Unit, Any?>).handle(Unit)
            }
            owner.resets.value = owner.resets.value + 1
        }
    }
}
