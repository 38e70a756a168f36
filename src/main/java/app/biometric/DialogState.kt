/*
 * Immutable dialog content with a not-show-again flag, printed under the generic name State.
 */
package app.biometric

import app.state5.Listener

data class DialogState(
    val title: String = "",
    val body: String = "",
    val isNotShowAgain: Boolean = false
) : Listener {

    override fun toString(): String =
        "State(title=$title, body=$body, isNotShowAgain=$isNotShowAgain)"
}
