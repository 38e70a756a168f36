package app.errorstate

import app.state5.ErrorInfo
import app.state5.Listener

/**
 * Screen state holding at most one error; null means none is shown.
 */
data class ErrorState(
    val error: ErrorInfo?
) : Listener {
    /**
     * Fixed label in the output, whatever the class is named.
     */
    override fun toString(): String = "State(error=$error)"
}
