/*
 * Date span in which either end may be null, with no ordering check between them.
 */
package app.vehicle.delivery

import java.time.LocalDate

data class DateRange(
    val from: LocalDate?,
    val to: LocalDate?
)
