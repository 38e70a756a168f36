package app.telemetry2

/**
 * The VPN gate's answer as the recorder asks it (`gate.isVpnActive()`): ConnectivityMonitor.isVpnActive is declared
 * nullable, and a null answer counts as no VPN, so the events are kept offline.
 */
internal operator fun Boolean?.invoke(): Boolean = this == true

/** The java.time instant of an instant, as the OpenTelemetry log record, span and span builder take it. */
internal val kotlinx.datetime.Instant.instant: java.time.Instant
    get() = java.time.Instant.ofEpochSecond(epochSeconds, nanosecondsOfSecond.toLong())
