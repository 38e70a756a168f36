/*
 * Describes a station by id and country code, with its pumps, optional currency code and terms
 * link.
 */
package app.fuel

data class PayToFuelGasStation constructor(
  val id: String,
  val currencyCode: String?,
  val pumps: List<PayToFuelPump>,
  val termsConditionsLink: String?,
  val countryCode: String
)
