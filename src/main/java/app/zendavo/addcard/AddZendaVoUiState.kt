package app.zendavo.addcard

/**
 * isCtaEnabled and isLoading are tracked separately, so a failed submit can turn loading off and
 * turn the button back on in a single update.
 */
data class AddZendaVoUiState(
    val hasInputError: Boolean,
    val isCtaEnabled: Boolean,
    val isLoading: Boolean,
    val input: String,
    val pairWithSubscription: Boolean,
    val isToggleVisible: Boolean
)
