/*
 * A time-of-day range running from one LocalTime to another.
 */
package app.dealer.info

import java.time.LocalTime

data class Time(
    val from: LocalTime,
    val to: LocalTime
)
