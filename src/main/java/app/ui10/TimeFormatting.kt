package app.ui10

import java.time.OffsetDateTime

/** [date]'s time of day in the device's short time format, for callers that pass the date. */
fun formatTimeShort(date: OffsetDateTime): String = date.formatTimeShort()
