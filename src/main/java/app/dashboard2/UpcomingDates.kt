package app.dashboard2

import app.ui9.ValidationState
import java.time.LocalDate

/** A date picker's choice of the days still to come: today and later (a pickup date, say). */
object UpcomingDates : ValidationState({ date -> !date.isBefore(LocalDate.now()) })
