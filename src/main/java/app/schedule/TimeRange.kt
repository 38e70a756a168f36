package app.schedule

/** A range of whole hours of the day, [start] to [end] (end may be 24, the following midnight). */
data class TimeRange(val start: Int, val end: Int)
