package app.ui10

import java.time.OffsetDateTime
import kotlin.time.Duration
import kotlin.time.toKotlinDuration

/** The time from now until [target]: negative once [target] has passed. */
fun timeUntil(target: OffsetDateTime): Duration =
    java.time.Duration.between(OffsetDateTime.now(target.offset), target).toKotlinDuration()
