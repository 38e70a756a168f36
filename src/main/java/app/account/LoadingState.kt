/*
 * Minimal screen state with an optional error and a loading flag, printed under the label State.
 */
package app.account

import app.state5.ErrorInfo
import app.state5.Listener

data class LoadingState(
    val error: ErrorInfo?,
    val isLoading: Boolean
) : Listener {
    override fun toString() = "State(error=$error, isLoading=$isLoading)"
}
