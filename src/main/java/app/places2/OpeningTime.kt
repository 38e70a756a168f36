/*
 * Holds one opening interval as a pair of LocalTime values, from and to.
 */
package app.places2

import java.time.LocalTime

data class OpeningTime(
    val from: LocalTime,
    val to: LocalTime
)
