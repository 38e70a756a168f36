/*
 * Groups hourly popularity readings by weekday, with one list for each day from Monday through
 * Sunday.
 */
package app.places2

data class DailyPopularity(
    val monday: List<HourPopularity>,
    val tuesday: List<HourPopularity>,
    val wednesday: List<HourPopularity>,
    val thursday: List<HourPopularity>,
    val friday: List<HourPopularity>,
    val saturday: List<HourPopularity>,
    val sunday: List<HourPopularity>,
)
