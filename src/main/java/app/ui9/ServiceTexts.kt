package app.ui9

import app.ui10.formatDateTimeDefault
import java.time.OffsetDateTime

/** The texts of a service booking's times. */
object ServiceTexts {
    /** A booking's date and time in the device's zone (medium date, short time). */
    fun formatTime(dateTime: OffsetDateTime): String = dateTime.formatDateTimeDefault()
}
