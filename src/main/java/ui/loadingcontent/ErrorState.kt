package ui.loadingcontent

/**
 * Absent values are "", and the is*Visible flags decide what is shown.
 */
data class ErrorUiState(
    val content: ErrorUiStateContent,
    val errorCode: String,
    val isErrorCodeVisible: Boolean,
    val phoneNumber: String,
    val phoneNumberUri: String,
    val isPhoneNumberVisible: Boolean,
    val emailAddress: String,
    val isEmailAddressVisible: Boolean,
    val mainCta: ChargeStatements,
)
