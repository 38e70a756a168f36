/*
 * Holds an optional error as listener state, printed as State(error=...).
 */
package app.charging

import app.state5.ErrorInfo
import app.state5.Listener

data class ErrorState(val error: ErrorInfo?) : Listener {
    override fun toString(): String = "State(error=$error)"
}
