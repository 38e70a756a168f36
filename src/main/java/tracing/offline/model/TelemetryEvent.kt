package tracing.offline.model

/**
 * A record that offline tracing keeps until it can be sent: a log entry or a span start or end.
 */
internal sealed interface TelemetryEvent {
    val id: String
}
