package app.fuel

/** Whether the card is the account's default one (the payment screens' name for [PaymentCard.default]). */
val PaymentCard.isDefault: Boolean get() = default
