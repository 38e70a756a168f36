package app.history

import app.state5.Listener

/**
 * Null message means nothing is shown yet; toString uses the short State label.
 */
data class MessageScreenState(
    val message: MessageState?
) : Listener {
    // The string form uses the short State label
    override fun toString(): String = "State(message=$message)"
}
