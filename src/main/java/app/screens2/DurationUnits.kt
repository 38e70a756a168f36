package app.screens2

import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/** The java.util.concurrent unit of this duration unit, for the conversions that TimeUnit does. */
val DurationUnit.timeUnit: TimeUnit get() = toTimeUnit()
