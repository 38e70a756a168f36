/*
 * Describes one pump by id and name, with its payment type and fuels.
 */
package app.fuel

data class PayToFuelPump constructor(
  val id: String,
  val name: String,
  val paymentType: PaymentType,
  val fuels: List<PayToFuelFuel>
)
