/*
 * Turns a published request into a suspended wait for its answer. process exposes the Component
 * through readOnlyState until a Result arrives on eventChannel. It then clears the state and
 * returns that result. The mutex lets only one request be pending at a time.
 */
package app.continuation

import app.flow3.ErrorResult
import app.flow3.Result
import app.component.Component
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RequestProcessor {
    val stateFlow: MutableStateFlow<Component?> = MutableStateFlow(null)
    /**
     * With no replay, a result emitted while no process call is waiting in first() is lost. The
     * buffer of one lets tryEmit succeed while a collector is present.
     */
    val eventChannel: MutableSharedFlow<Result<*>> = MutableSharedFlow(extraBufferCapacity = 1)
    val mutex = Mutex()
    @JvmField val readOnlyState: StateFlow<Component?> = stateFlow.asStateFlow()

    /** Publishes [d] as the pending request and waits for the first result; any failure becomes an [ErrorResult]. */
    suspend fun process(d: Component): Result<*> {
        val outcome = runCatching {
            mutex.withLock {
                stateFlow.value = d
                val result = eventChannel.first()
                stateFlow.value = null
                result
            }
        }
        val error = outcome.exceptionOrNull()
        return if (error != null) {
            ErrorResult(error)
        } else outcome.getOrThrow()
    }
}
