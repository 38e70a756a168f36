/*
 * Holds a total and a currency; only the unit price may be null.
 */
package app.fuel

data class FuelingPrice(
    val unitPrice: Double?,
    val total: Double,
    val currency: String
)
