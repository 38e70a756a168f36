package app.telemetry

import app.serialization.Timestamp
import app.telemetry2.Severity
import app.telemetry2.TelemetryRecorder

/**
 * The telemetry log that the use-case reporter writes its ended use cases to: [sink] records each one as an
 * OpenTelemetry log record (or keeps it offline while the VPN is down).
 */
class BraveLinViewModel internal constructor(internal val sink: TelemetryRecorder)

/**
 * Records one log event: [body] is the message, [attributes] its attributes, [severity] its level and [time] when it
 * happened (null: now).
 */
internal suspend fun TelemetryRecorder.send(
    body: String,
    attributes: Map<String, String>,
    severity: Severity,
    time: Timestamp?,
) = logEvent(body, attributes, severity, time)
