package app.ui10

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlin.time.Duration
import kotlin.time.toKotlinDuration

/** Date and time helpers for the error details and the climate countdown. */
object DateTimes {
    /** The ISO-8601 form with its offset, e.g. 2024-05-01T10:15:30+02:00. */
    @JvmStatic
    fun toIsoString(dateTime: OffsetDateTime): String = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(dateTime)

    /** The time from now until [dateTime]; negative once that moment has passed. */
    @JvmStatic
    fun durationUntil(dateTime: OffsetDateTime): Duration =
        java.time.Duration.between(OffsetDateTime.now(), dateTime).toKotlinDuration()
}
