package tasks

import app.alerts.EventSink
import tordelin.connection.ConnectionManager

/**
 * A connection error posted to the manager's queue, run against the state the manager holds when
 * the task runs. Kind 4: an error the car reported ([argument] is its description); kind 5: an
 * error that ends the connection on the user's side ([argument] is the callback to run after it,
 * or null).
 */
class ConnectionErrorTask(
    private val manager: ConnectionManager,
    private val status: EventSink,
    private val argument: Any?,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            4 -> manager.state.onCarConnectionError(status, argument as String)
            5 -> manager.state.dispatch(status, argument as (() -> Unit)?)
            else -> throw IllegalArgumentException("ConnectionErrorTask kind $kind")
        }
    }
}
