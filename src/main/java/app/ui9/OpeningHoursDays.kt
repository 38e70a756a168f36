package app.ui9

import app.places2.OpeningHours
import java.time.DayOfWeek

/** The first day of the entry's period. */
val OpeningHours.start: DayOfWeek get() = periodStart

/** The last day of the entry's period. */
val OpeningHours.endDayOfWeek: DayOfWeek get() = periodEnd
