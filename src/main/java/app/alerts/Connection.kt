/*
 * Wraps one EventSink value so it can be passed where a TerminationEvent is expected.
 */
package app.alerts

data class Connection(
    val value: EventSink
) : TerminationEvent
