/*
 * A daily time window, from and to, with the parking rates that apply within it.
 */
package app.places2

import java.time.LocalTime

data class ParkingTime(
    val from: LocalTime,
    val to: LocalTime,
    val rates: List<ParkingRate>
)
