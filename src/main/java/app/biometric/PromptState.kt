/*
 * Holds the biometric prompt screen's state; it starts as loading, and BiometricViewModel's dialog
 * update clears loading and error and fills availability and description.
 */
package app.biometric

import app.state5.ErrorInfo
import app.state5.Listener

data class PromptState(
    val error: ErrorInfo? = null,
    val isLoading: Boolean = true,
    val isBiometricsAvailable: Boolean = false,
    val description: String = "",
    val isDialogVisible: Boolean = false,
    val isActivateBiometrics: Boolean = false
) : Listener {

    /**
     * Printed under the generic name State, so the output does not show the class name.
     */
    override fun toString(): String =
        "State(error=$error, isLoading=$isLoading, isBiometricsAvailable=$isBiometricsAvailable, " +
            "description=$description, isDialogVisible=$isDialogVisible, isActivateBiometrics=$isActivateBiometrics)"
}
