/*
 * An order status paired with an optional exact date or estimated range.
 */
package app.vehicle.delivery

import java.time.LocalDate

data class OrderCheckpoint(
    @JvmField val orderStatus: OrderStatus,
    val date: LocalDate?,
    val estimatedDateRange: DateRange?
)
