package app.schedule

/**
 * Labels for the hour sliders of a [TimeRange]. A start hour is a time of the day (0..23); an end
 * hour may be 24, the midnight that closes the day, shown as "24:00" on a 24-hour clock.
 */
object HourLabels {
    fun start(hour: Int, is24Hour: Boolean): String = format(hour % 24, is24Hour)

    fun end(hour: Int, is24Hour: Boolean): String =
        if (is24Hour && hour == 24) "24:00" else format(hour % 24, is24Hour)

    private fun format(hour: Int, is24Hour: Boolean): String =
        if (is24Hour) {
            "%02d:00".format(hour)
        } else {
            val h12 = if (hour % 12 == 0) 12 else hour % 12
            val suffix = if (hour < 12) "AM" else "PM"
            "$h12 $suffix"
        }
}
