/*
 * Sub-state that ConnectionModule starts in when isTerminal is false for the error status; equals
 * compares only that status, and its handler is NoOpHandler.Four, which returns null for any
 * event.
 */
package app.state3

import app.alerts.EventSink
import statemachine2.Event
import statemachine2.SubStateBase

class ConnectionErrorRetry(
    public val connectionErrorStatus: EventSink
) : SubStateBase() {
    override fun getType(): (Event) -> Unit? = NoOpHandler.Four
    override fun equals(other: Any?): Boolean = other is ConnectionErrorRetry && other.connectionErrorStatus == this.connectionErrorStatus
    override fun hashCode(): Int = super.hashCode() * 31 + connectionErrorStatus.hashCode()
    override fun toString(): String = "${ConnectionErrorRetry::class.simpleName}" + "(connectionError: ${connectionErrorStatus})"
}
