package lorderia

/**
 * isNameSaved stays true after a successful save until BraveLinViewModel clears it.
 */
data class PrivorioChangeNameUiState(
    val lordeRia: String,
    val isCtaEnabled: Boolean,
    val isErrorVisible: Boolean,
    val isSuccessVisible: Boolean,
    val isLoading: Boolean,
    val isNameSaved: Boolean
)
