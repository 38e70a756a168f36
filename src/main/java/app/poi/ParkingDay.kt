/*
 * Groups one day's label with its list of parking times.
 */
package app.poi

data class ParkingDay(
    val label: String,
    val parkingTimes: List<ParkingTime>
)
