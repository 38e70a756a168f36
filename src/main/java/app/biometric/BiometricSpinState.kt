package app.biometric

import app.state5.Listener

internal data class BiometricSpinState(
    val isActivateBiometric: Boolean = false,
    val spinSuggestDialogState: SpinSuggestDialogState? = null,
    val spinPinsBackgroundState: SpinPinsBackgroundState? = null
) : Listener {
    /**
     * Prints as State(...) rather than BiometricSpinState(...), unlike the generated data class
     * toString.
     */
    override fun toString(): String =
        "State(isActivateBiometric=$isActivateBiometric, spinSuggestDialogState=$spinSuggestDialogState, " +
            "spinPinsBackgroundState=$spinPinsBackgroundState)"
}
