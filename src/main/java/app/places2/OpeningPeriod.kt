package app.places2

import java.time.DayOfWeek

/**
 * One period of a paid parking's rate table: the days from [start] to [end] (the same day for a single day) and the
 * parking times with their rates on those days. The rate table's price list (app.poi PlaceInfoMapper) shows it as the
 * day range over its times.
 */
data class OpeningPeriod(
    val start: DayOfWeek,
    val end: DayOfWeek,
    val parkingTimes: List<ParkingTime>,
)
