package app.consent2

import app.state5.ErrorInfo
import app.state5.Listener

/**
 * No defaults here, so every field, including error, must be given explicitly.
 */
data class LegalState(
    val error: ErrorInfo?,
    val isLoading: Boolean,
    val isProcessing: Boolean,
    val isConsented: Boolean,
    val termsAndConditionsUrl: String,
    val dataPrivacyLink: String
) : Listener {

    override fun toString(): String =
        "State(error=$error, isLoading=$isLoading, isProcessing=$isProcessing, isConsented=$isConsented, " +
            "termsAndConditionsUrl=$termsAndConditionsUrl, dataPrivacyLink=$dataPrivacyLink)"
}
