/*
 * Pairs a fuel name with its price as a money amount.
 */
package app.places2

import money.Money

data class FuelPrice(
    val name: String,
    val price: Money,
)
