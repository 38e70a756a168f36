/*
 * Holds the legal screen's state: an optional error, loading, processing and consent flags, and
 * two links. A secondary constructor lets Java pass the error and both links before the three
 * flags.
 */
package app.consent2

import app.state5.ErrorInfo
import app.state5.Listener

data class LegalState(
    val error: ErrorInfo?,
    val isLoading: Boolean,
    val isProcessing: Boolean,
    val isConsented: Boolean,
    val termsAndConditionsUrl: String,
    val dataPrivacyLink: String
) : Listener {

    /** The view model's start state, built from Java with the error and both links first. */
    constructor(
        initialError: ErrorInfo?,
        termsAndConditionsUrl: String,
        dataPrivacyLink: String,
        isLoading: Boolean,
        isProcessing: Boolean,
        isConsented: Boolean,
    ) : this(initialError, isLoading, isProcessing, isConsented, termsAndConditionsUrl, dataPrivacyLink)

    /**
     * Prints as State(...) in primary-constructor order, whichever constructor built the instance.
     */
    override fun toString(): String =
        "State(error=$error, isLoading=$isLoading, isProcessing=$isProcessing, isConsented=$isConsented, " +
            "termsAndConditionsUrl=$termsAndConditionsUrl, dataPrivacyLink=$dataPrivacyLink)"
}
