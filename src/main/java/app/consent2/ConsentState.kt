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

    /** The view model's start state, built from Java with the error and link first. */
    constructor(
        initialError: ErrorInfo?,
        consentLink: String,
        isConsented: Boolean,
        isLoading: Boolean,
        isProcessing: Boolean,
        isNotSupportedError: Boolean,
    ) : this(isConsented, isLoading, isProcessing, isNotSupportedError, consentLink, initialError)

    /** Who the consent is given to, as the message names them: the consent link's host (the link itself when it has none). */
    val displayName: String
        get() = runCatching { java.net.URI(consentLink).host }.getOrNull() ?: consentLink

    override fun toString(): String =
        "State(isConsented=$isConsented, isLoading=$isLoading, isProcessing=$isProcessing, " +
            "isNotSupportedError=$isNotSupportedError, consentLink=$consentLink, error=$error)"
}
