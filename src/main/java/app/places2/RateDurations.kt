@file:JvmName("RateDurations")

package app.places2

import app.screens2.parseDuration
import kotlin.time.Duration

/** A rate's duration text (ISO-8601 such as "PT1H", or Duration's own format), for Java (PricedDurations). */
@JvmName("parse")
fun rateDuration(value: String): Duration = parseDuration(value)
