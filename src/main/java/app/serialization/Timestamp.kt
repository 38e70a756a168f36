package app.serialization

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.toLocalDateTime

/**
 * A wall-clock date and time as the offline telemetry events carry it (kotlinx-datetime's LocalDateTime; the events
 * in tracing.offline.model stamp it with `Clock.System.now().toLocalDateTime(...)`).
 */
typealias Timestamp = kotlinx.datetime.LocalDateTime

/** The time zone a [Timestamp] is read in (kotlinx-datetime's TimeZone, e.g. `TimestampZone.UTC`). */
typealias TimestampZone = TimeZone

/** The instant of a java.time instant (e.g. `InstantTimestamp(Clock.systemUTC().instant())`). */
operator fun kotlinx.datetime.Instant.Companion.invoke(instant: java.time.Instant): InstantTimestamp = instant.toKotlinInstant()

/** The wall-clock date and time of this instant in [zone]. */
fun InstantTimestamp.toTimestamp(zone: TimestampZone): Timestamp = toLocalDateTime(zone)

/** The instant this wall-clock date and time stands for in [zone]. */
fun Timestamp.toInstantTimestamp(zone: TimestampZone): InstantTimestamp = toInstant(zone)
