package app.compose3

import kotlin.time.Duration

private const val MAX_NANOS = Long.MAX_VALUE / 2 / 1_000_000 * 1_000_000 - 1

/**
 * A [PollingConfig] from a Kotlin [Duration]: the Java class holds the delay as the Duration's raw
 * long (nanoseconds shifted left by one, or milliseconds shifted left by one with the low bit set
 * for durations beyond the nanosecond range), which [durationOfRaw] reads back.
 */
fun PollingConfig(maxRetries: Int, delayInterval: Duration): PollingConfig {
    val nanos = delayInterval.inWholeNanoseconds
    val raw = if (nanos in -MAX_NANOS..MAX_NANOS) nanos shl 1 else (delayInterval.inWholeMilliseconds shl 1) or 1L
    return PollingConfig(maxRetries, raw)
}
