package app.payment


/**
 * UI for Payment Option
 *
 * [logo] resource int (R.drawable...) or url.
 */
data class PaymentOptionUiState(
    val logo: PaymentLogo,
    val identifier: String,
    val identifierLabel: String,
    val isValidUntilVisible: Boolean,
    val validUntil: String?,
    val validUntilLabel: String?,
    val providerName: String,
)
