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
{
    /** The pairing view model's start state, built from Java with the input first. */
    constructor(
        initialInput: String,
        hasInputError: Boolean,
        isCtaEnabled: Boolean,
        isLoading: Boolean,
        pairWithSubscription: Boolean,
        isToggleVisible: Boolean,
    ) : this(hasInputError, isCtaEnabled, isLoading, initialInput, pairWithSubscription, isToggleVisible)
}
