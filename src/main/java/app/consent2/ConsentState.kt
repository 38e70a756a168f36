package app.consent2

import app.state5.ErrorInfo
import app.state5.Listener

/**
 * The toString override keeps the "State" label, so logs read alike across screens.
 */
data class ConsentState(
    @JvmField
    val isConsented: Boolean,
    val isLoading: Boolean,
    val isProcessing: Boolean,
    val isNotSupportedError: Boolean,
    val consentLink: String,
    val error: ErrorInfo?
) : Listener {
    companion object {
        /** Java's form of copy: a set bit of mask keeps that property's current value (Kotlin's copy default). */
        @JvmStatic
        fun copy(state: ConsentState, isConsented: Boolean, isLoading: Boolean, isProcessing: Boolean, isNotSupportedError: Boolean, consentLink: String?, error: ErrorInfo?, mask: Int): ConsentState = state.copy(
            isConsented = if ((mask and 1) != 0) state.isConsented else isConsented,
            isLoading = if ((mask and 2) != 0) state.isLoading else isLoading,
            isProcessing = if ((mask and 4) != 0) state.isProcessing else isProcessing,
            isNotSupportedError = if ((mask and 8) != 0) state.isNotSupportedError else isNotSupportedError,
            consentLink = if ((mask and 16) != 0) state.consentLink else consentLink as String,
            error = if ((mask and 32) != 0) state.error else error,
        )
    }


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
