/*
 * Holds the S-PIN screen state: whether biometric S-PIN is being activated directly, the optional
 * suggest dialog content and the optional background state. With every field at its default of
 * false or null, a fresh instance carries no dialog and no background state, and the mask
 * constructor lets each field take that default separately.
 */
package app.biometric

import app.state5.Listener

internal data class BiometricSpinState(
    val isActivateBiometric: Boolean = false,
    val spinSuggestDialogState: SpinSuggestDialogState? = null,
    val spinPinsBackgroundState: SpinPinsBackgroundState? = null
) : Listener {
    /**
     * Java's form of the defaulted constructor (app.spin.ui.ComposableSingletons' preview): a bit set in
     * [defaultsMask] (1 isActivateBiometric, 2 spinSuggestDialogState, 4 spinPinsBackgroundState) gives that field
     * its default.
     */
    constructor(
        isActivateBiometric: Boolean,
        spinSuggestDialogState: SpinSuggestDialogState?,
        spinPinsBackgroundState: SpinPinsBackgroundState?,
        defaultsMask: Int,
    ) : this(
        if (defaultsMask and 1 != 0) false else isActivateBiometric,
        if (defaultsMask and 2 != 0) null else spinSuggestDialogState,
        if (defaultsMask and 4 != 0) null else spinPinsBackgroundState,
    )

    /**
     * Prints the three fields under the name State, the same format ActivationUiState uses.
     */
    override fun toString(): String =
        "State(isActivateBiometric=$isActivateBiometric, spinSuggestDialogState=$spinSuggestDialogState, " +
            "spinPinsBackgroundState=$spinPinsBackgroundState)"
}
