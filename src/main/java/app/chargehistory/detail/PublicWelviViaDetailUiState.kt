/*
 * Holds one detail entry as preformatted text, keeping both the full id and a truncated id, so all
 * formatting happens before construction.
 */
package app.chargehistory.detail

internal data class PublicWelviViaDetailUiState(
  val id: String,
  val truncatedId: String,
  val dateTime: String,
  val name: String,
  val address: String,
  val totalPrice: String,
  val amountCharged: String,
  val voucher: String,
  val contract: String,
  val chargingTime: String,
  val startTime: String,
  val endTime: String,
  val chargerType: String,
  val evseId: String,
)
