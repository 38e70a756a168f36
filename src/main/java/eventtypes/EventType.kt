package eventtypes

/**
 * The kind of a telemetry event kept offline until it can be sent: a log line, the end of a span
 * with or without failure, or the start of a span. The offline event table stores it by name.
 */
enum class EventType {
    Log,
    TracingEndWithFailure,
    TracingEndWithSuccess,
    TracingStart,
}
