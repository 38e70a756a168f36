package app.compose3

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds

/**
 * The Duration that a Java field holds as its raw long (PollingConfig.delay): the value shifted left by one, in
 * nanoseconds when the low bit is 0, in milliseconds when it is 1 (kotlin.time.Duration's encoding).
 */
fun durationOfRaw(raw: Long): Duration =
    if (raw and 1L == 0L) (raw shr 1).nanoseconds else (raw shr 1).milliseconds
