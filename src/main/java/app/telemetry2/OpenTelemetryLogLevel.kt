package app.telemetry2

/**
 * The level of a log record that the telemetry recorder sends to the OpenTelemetry SDK (as the record's "level"
 * attribute, by name) or keeps offline in a `tracing.offline.model.LogEvent` (serialized by name as
 * `technology.veltenor.cat.network.tracing.OpenTelemetryLogLevel`). The entries are the short severity names of the
 * OpenTelemetry log data model, lowest first.
 */
enum class OpenTelemetryLogLevel {
    TRACE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    FATAL,
}
