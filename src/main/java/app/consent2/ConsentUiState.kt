package app.consent2

import app.state5.ErrorInfo
import app.state5.Listener

/**
 * Screen state for the consent view; the consent flag is what gets sent when consent is updated.
 */
data class ConsentUiState(
    val error: ErrorInfo?,
    val isLoading: Boolean,
    val isProcessing: Boolean,
    val isConsented: Boolean,
    val consentBody: String,
    val consentTitle: String
) : Listener {

    /** The view model's start state, built from Java with both texts before the flags. */
    constructor(
        initialError: ErrorInfo?,
        consentBody: String,
        consentTitle: String,
        isLoading: Boolean,
        isProcessing: Boolean,
        isConsented: Boolean,
    ) : this(initialError, isLoading, isProcessing, isConsented, consentBody, consentTitle)
    // Printed under the short screen-state name.
    override fun toString(): String =
        "State(error=$error, isLoading=$isLoading, isProcessing=$isProcessing, isConsented=$isConsented, consentBody=$consentBody, consentTitle=$consentTitle)"
}
