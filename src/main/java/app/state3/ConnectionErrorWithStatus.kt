/*
 * Sub-state that ConnectionModule starts in when isTerminal is true for the error status; equals
 * compares only that status, and its handler is the no-op NoOpHandler.Three.
 */
package app.state3

import app.alerts.EventSink
import statemachine2.Event
import statemachine2.SubStateBase

class ConnectionErrorWithStatus(
    public val connectionErrorStatus: EventSink
) : SubStateBase() {
    override fun getType(): (Event) -> Unit? = NoOpHandler.Three
    override fun equals(other: Any?): Boolean = other is ConnectionErrorWithStatus && other.connectionErrorStatus == this.connectionErrorStatus
    override fun hashCode(): Int = super.hashCode() * 31 + connectionErrorStatus.hashCode()
    override fun toString(): String = "${ConnectionErrorWithStatus::class.simpleName}" + "(connectionError: ${connectionErrorStatus})"
}
