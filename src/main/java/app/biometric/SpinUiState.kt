package app.biometric

import app.state5.ErrorInfo
import app.state5.Listener

/**
 * Represents the UI state for SPIN management screen.
 *
 * @property pins The current PIN entries
 * @property isProcessing Whether a SPIN verification is in progress
 * @property spinErrorMessage Error message to display for the last SPIN attempt
 * @property isLoading Whether the screen is in loading state
 * @property error Error information to display, if any
 * @property isBiometricSpin Whether this is a biometric SPIN
 * @property isSpinIncorrect Whether the provided SPIN was incorrect
 * @property isSpinLocked Whether the SPIN entry is currently locked
 * @property operationRequestTitle Title for the requested operation
 * @property spinLockedTitle Title displayed when SPIN entry is locked
 */
data class SpinUiState(
    val pins: List<String> = emptyList(),
    val isProcessing: Boolean = false,
    val spinErrorMessage: String = "",
    val isLoading: Boolean = true,
    val error: ErrorInfo? = null,
    val isBiometricSpin: Boolean = false,
    val isSpinIncorrect: Boolean = false,
    val isSpinLocked: Boolean = false,
    val operationRequestTitle: String = "",
    val spinLockedTitle: String = ""
) : Listener {
    /**
     * Java's form of the defaulted constructor (the PIN screen preview): a bit set in
     * [defaultsMask] (1 pins, 2 isProcessing, ... 8 isLoading, ... in field order) gives that field
     * its default; an unset flag is false.
     */
    /**
     * Java's form of the defaulted constructor with the one field that SpinPinsLoadViewModel sets: [defaultsMask]
     * 511 gives the first nine fields their defaults, so [spinLockedTitle] is the text (the mask is boxed so that
     * Java's `new SpinUiState(null, mask)` still takes the pins form).
     */
    constructor(spinLockedTitle: String?, defaultsMask: Int?) : this(
        isLoading = (defaultsMask ?: 0) and 8 != 0,
        spinLockedTitle = if ((defaultsMask ?: 0) and 512 != 0 || spinLockedTitle == null) "" else spinLockedTitle,
    )

    constructor(pins: List<String>?, defaultsMask: Int) : this(
        pins = if (defaultsMask and 1 != 0 || pins == null) emptyList() else pins,
        isLoading = defaultsMask and 8 != 0,
    )
    /**
     * Derived values are set in the constructor, so every copy recomputes them. They are not
     * constructor parameters, so they are left out of equals, hashCode and copy.
     */
    val isUnlocked: Boolean = !isSpinLocked
    /**
     * A locked entry always shows the locked title instead of the request title.
     */
    val title: String = if (isSpinLocked) spinLockedTitle else operationRequestTitle

    /**
     * Only constructor properties are printed; isUnlocked and title are left out.
     */
    override fun toString(): String =
        "State(pins=$pins, isProcessing=$isProcessing, spinErrorMessage=$spinErrorMessage, " +
            "isLoading=$isLoading, error=$error, isBiometricSpin=$isBiometricSpin, " +
            "isSpinIncorrect=$isSpinIncorrect, isSpinLocked=$isSpinLocked, " +
            "operationRequestTitle=$operationRequestTitle, spinLockedTitle=$spinLockedTitle)"
}
