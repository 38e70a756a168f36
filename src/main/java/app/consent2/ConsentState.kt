package app.consent2

import app.state5.ErrorInfo
import app.state5.Listener

/**
 * The toString override keeps the "State" label, so logs read alike across screens.
 */
data class ConsentState(
    val isConsented: Boolean,
    val isLoading: Boolean,
    val isProcessing: Boolean,
    val isNotSupportedError: Boolean,
    val consentLink: String,
    val error: ErrorInfo?
) : Listener {

    override fun toString(): String =
        "State(isConsented=$isConsented, isLoading=$isLoading, isProcessing=$isProcessing, " +
            "isNotSupportedError=$isNotSupportedError, consentLink=$consentLink, error=$error)"
}
