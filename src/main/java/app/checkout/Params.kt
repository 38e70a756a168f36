package app.checkout

/**
 * Parameters for creating a loyalty purchase order.
 *
 * @property hasConsent whether the user has granted consent to the legal terms
 * @property productCode the code identifying the loyalty product to purchase
 */
data class Params(
    val hasConsent: Boolean,
    val productCode: String
)
