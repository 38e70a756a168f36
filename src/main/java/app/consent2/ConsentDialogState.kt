package app.consent2

import app.state5.ErrorInfo
import app.state5.Listener

/**
 * Consent dialog state; like ConsentUiState but without a title.
 */
data class ConsentDialogState(
    val error: ErrorInfo?,
    val isLoading: Boolean,
    val isProcessing: Boolean,
    val isConsented: Boolean,
    val consentBody: String
) : Listener {

    /** The view model's start state, built from Java with the body before the flags. */
    constructor(
        initialError: ErrorInfo?,
        consentBody: String,
        isLoading: Boolean,
        isProcessing: Boolean,
        isConsented: Boolean,
    ) : this(initialError, isLoading, isProcessing, isConsented, consentBody)
    // Printed under the short screen-state name.
    override fun toString(): String =
        "State(error=$error, isLoading=$isLoading, isProcessing=$isProcessing, isConsented=$isConsented, consentBody=$consentBody)"
}
