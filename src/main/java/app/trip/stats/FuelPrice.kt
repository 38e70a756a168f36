/*
 * A dated per-unit price with a currency code and status type; the id is nullable.
 */
package app.trip.stats

import java.math.BigDecimal
import java.time.LocalDate

data class FuelPrice(
    val id: String?,
    val pricePerUnit: BigDecimal,
    val currencyCode: String,
    val fuelType: StatusType,
    val date: LocalDate
)
