package app.fuel

/**
 * Expiry is stored both as month/year and as a separate flag, which are not kept in sync here.
 */
data class PaymentCard(
  val default: Boolean,
  val expiryMonth: Int,
  val expiryYear: Int,
  val id: String,
  @JvmField val isExpired: Boolean,
  val lastDigits: String,
  val holderName: String?,
  val type: String?,
  val description: String
)
{
  /** Whether this is the account's default card ([default]), as the Java view models read it. */
  @JvmField
  val isDefault: Boolean = default
}
