package app.timing

import kotlin.time.Duration
import kotlin.time.DurationUnit

// Made-up names for kotlin.time's types (MaxStay = Duration, TemporalUnit =
// DurationUnit), so that the Kotlin screens that name them read the real types.

typealias MaxStay = Duration

typealias TemporalUnit = DurationUnit

/** `MaxStay(d)` in its callers is the boxing of a Duration value: the duration itself. */
fun MaxStay(duration: Duration): Duration = duration
