package signals

import app.action3.FlowHelper
import kotlinx.coroutines.channels.SendChannel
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

/**
 * The same one-shot signal, fired from code that cannot suspend (a bound method reference's
 * invoke): a signal flow gets a Unit when its buffer has room, a channel a Unit when it can take
 * one; any other source is resolved as the flow helpers do and returned.
 */
object Signals {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun fire(signal: Any?): Any? = when (signal) {
        is MutableSharedFlow<*> -> (signal as MutableSharedFlow<Unit>).tryEmit(Unit)
        is SendChannel<*> -> (signal as SendChannel<Unit>).trySend(Unit)
        else -> FlowHelper.fire(signal)
    }
}
