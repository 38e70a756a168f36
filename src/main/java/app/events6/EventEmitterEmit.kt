package app.events6

import app.dashboard2.LoadingState
import kotlinx.coroutines.flow.MutableStateFlow

/** Emits a fresh [LoadingState] into the emitter's event flow, suspending as the flow's emit does. */
@Suppress("UNCHECKED_CAST")
suspend fun EventEmitter.emit() {
    (eventFlow as MutableStateFlow<Any?>).emit(LoadingState())
}
