/*
 * Smaller UI state with only an error, a loading flag and the dealer name; its toString prints it
 * under the name State.
 */
package dealer.state

import app.state5.ErrorInfo
import app.state.UiState
import app.state5.Listener

data class DealerErrorState(
    val error: ErrorInfo?,
    val isLoading: Boolean,
    val dealerName: String
) : UiState, Listener {

    // printed under the short name "State"
    override fun toString(): String =
        "State(error=$error, isLoading=$isLoading, dealerName=$dealerName)"
}
