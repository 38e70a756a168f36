package app.telemetry2

/** The severity a use-case event is sent to the telemetry log with: the OpenTelemetry log level (ERROR, INFO, ...). */
typealias Severity = OpenTelemetryLogLevel
