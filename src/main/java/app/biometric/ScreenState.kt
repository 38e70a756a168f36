package app.biometric

import app.spin2.Spin
import app.state5.ErrorInfo
import app.state5.Listener

/**
 * Defaults: no pins, no errors, an empty title, and neither processing nor completed.
 */
internal data class ScreenState(
    val pins: List<Spin> = listOf(),
    val spinErrorMessage: String? = null,
    val error: ErrorInfo? = null,
    val title: String = "",
    val firstSpin: Spin? = null,
    val isProcessing: Boolean = false,
    val isCompleted: Boolean = false
) : Listener {
    /**
     * Prints as State(...), listing every field in declaration order.
     */
    override fun toString(): String = buildString {
        append("State(")
        append("pins=$pins, ")
        append("spinErrorMessage=$spinErrorMessage, ")
        append("error=$error, ")
        append("title=$title, ")
        append("firstSpin=$firstSpin, ")
        append("isProcessing=$isProcessing, ")
        append("isCompleted=$isCompleted")
        append(")")
    }
}
