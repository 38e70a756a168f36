package signals

import app.action3.FlowHelper
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Fires a view model's one-shot signal: a signal flow gets a Unit, which its screen reacts to
 * (close, refresh, done); any other source is resolved as the flow helpers do and returned.
 */
@Suppress("UNCHECKED_CAST")
suspend fun fire(signal: Any?): Any? = when (signal) {
    is MutableSharedFlow<*> -> (signal as MutableSharedFlow<Unit>).emit(Unit)
    else -> FlowHelper.fire(signal)
}
