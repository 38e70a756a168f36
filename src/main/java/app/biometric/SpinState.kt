package app.biometric

import app.spin2.BiometricActivatable
import app.spin2.BiometricAvailable
import app.spin2.BiometricStatus
import app.state5.Listener

/**
 * Derived flags are computed once at construction, so each copy recalculates them from the new
 * status.
 */
data class SpinState(
    private val biometricStatus: BiometricStatus? = null,
    val isSpinVisible: Boolean = true,
    val isBiometricSpinEnabled: Boolean = false
) : Listener {
    /**
     * Java's form of the defaulted constructor, mask first: a bit set in [defaultsMask]
     * (1 biometricStatus, 4 isBiometricSpinEnabled) gives that field its default.
     */
    constructor(@Suppress("UNUSED_PARAMETER") defaultsMask: Int, isSpinVisible: Boolean) : this(
        biometricStatus = null,
        isSpinVisible = isSpinVisible,
    )


    val isAvailable: Boolean = biometricStatus == BiometricAvailable

    /**
     * The spin shows only when visible and the status is available or activatable; a null status
     * always hides it.
     */
    val showSpin: Boolean =
        isSpinVisible &&
                (biometricStatus == BiometricAvailable ||
                        biometricStatus == BiometricActivatable)

    /** The settings' biometric S-PIN row shows with the S-PIN (settings' BiometricSpinItems). */
    val isBiometricSectionVisible: Boolean get() = showSpin

    /** The biometric row is enabled while biometrics are available. */
    val isBiometricChecked: Boolean get() = isAvailable

    override fun toString(): String =
        "State(biometricStatus=$biometricStatus, isSpinVisible=$isSpinVisible, " +
            "isBiometricSpinEnabled=$isBiometricSpinEnabled)"

}
