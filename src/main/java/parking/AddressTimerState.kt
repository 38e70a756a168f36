/*
 * Immutable address timer display state that defaults to empty strings and false flags, and whose
 * toString prints it under the bare name State.
 */
package parking

import app.state5.Listener

data class AddressTimerState(
    val address: String = "",
    val remainingTime: String = "",
    val isShown: Boolean = false,
    val isExpiringSoon: Boolean = false,
) : Listener {
    override fun toString(): String =
        "State(address=$address, remainingTime=$remainingTime, isShown=$isShown, isExpiringSoon=$isExpiringSoon)"
}
