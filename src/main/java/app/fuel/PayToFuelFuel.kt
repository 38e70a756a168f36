/*
 * Describes one fuel by id and name, with an optional group and price.
 */
package app.fuel

import money.Money

data class PayToFuelFuel(
  val id: String,
  val name: String,
  val group: String?,
  val price: Money?
)
