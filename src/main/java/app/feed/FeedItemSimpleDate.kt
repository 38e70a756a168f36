/*
 * Wraps a bare calendar date as an AppointmentViewModel entry.
 */
package app.feed

import app.ui9.AppointmentViewModel
import java.time.LocalDate

data class FeedItemSimpleDate(
    val date: LocalDate
) : AppointmentViewModel()
