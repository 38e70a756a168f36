/*
 * Screen state holding an optional error, null by default, and printed as State(error=...).
 */
package app.checkout2

import app.state5.ErrorInfo
import app.state5.Listener

data class ErrorState(
    val error: ErrorInfo? = null,
) : Listener {
    override fun toString(): String = "State(error=$error)"
}
