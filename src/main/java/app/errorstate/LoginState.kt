/*
 * Immutable state holding the current login component and error, both nullable; toString labels it
 * State.
 */
package app.errorstate

import app.components.Component
import app.state5.ErrorInfo
import app.state5.Listener

internal data class LoginState(
    val loginComponent: Component?,
    val error: ErrorInfo?,
) : Listener {
    override fun toString(): String = "State(loginComponent=$loginComponent, error=$error)"
}
