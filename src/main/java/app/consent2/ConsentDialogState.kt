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
    @JvmField
    val isConsented: Boolean,
    val consentBody: String
) : Listener {
    /** The flag's getter form, as PurchaseViewModel's toggle reads it (the field stays for the other Java readers). */
    fun isConsented(): Boolean = this.isConsented

    companion object {
        /** Java's form of copy: a set bit of mask keeps that property's current value (Kotlin's copy default). */
        @JvmStatic
        fun copy(state: ConsentDialogState, error: ErrorInfo?, isLoading: Boolean, isProcessing: Boolean, isConsented: Boolean, consentBody: String?, mask: Int): ConsentDialogState = state.copy(
            error = if ((mask and 1) != 0) state.error else error,
            isLoading = if ((mask and 2) != 0) state.isLoading else isLoading,
            isProcessing = if ((mask and 4) != 0) state.isProcessing else isProcessing,
            isConsented = if ((mask and 8) != 0) state.isConsented else isConsented,
            consentBody = if ((mask and 16) != 0) state.consentBody else consentBody as String,
        )
    }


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
