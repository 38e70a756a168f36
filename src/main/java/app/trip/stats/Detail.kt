/*
 * Holds a BigDecimal cost, its currency code and a per-unit price.
 */
package app.trip.stats

import java.math.BigDecimal

data class Detail(
    val cost: BigDecimal,
    val costCurrency: String,
    val pricePerUnit: BigDecimal
)
