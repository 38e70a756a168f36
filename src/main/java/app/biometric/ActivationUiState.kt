/*
 * Holds the activation screen's state: how far activation has got, the error result if it failed,
 * and the message and header text shown for it; toString prints all four fields under the name
 * State.
 */
package app.biometric

import app.flow3.ErrorResult
import app.state5.Listener

internal data class ActivationUiState(
    val activationState: ActivationState = ActivationState.InProgress,
    val error: ErrorResult? = null,
    val errorMessage: String = "",
    val errorHeader: String = ""
) : Listener {
    override fun toString() = buildString {
        append("State(activationState=")
        append(activationState)
        append(", error=")
        append(error)
        append(", errorMessage=")
        append(errorMessage)
        append(", errorHeader=")
        append(errorHeader)
        append(")")
    }
}
