package app.history

import app.exception.Subsection
import app.state5.ErrorInfo
import app.state5.Listener

/**
 * Screen state for the message list; toString prints the short State label.
 */
data class MessagesScreenState(
    val selectedSubsection: Subsection,
    val isLoading: Boolean,
    val messages: List<MessageItemState>,
    val error: ErrorInfo?,
) : Listener {
    /** The listed messages, as the message centre's screen reads them. */
    val items: List<MessageItemState> get() = messages

    // The string form uses the short State label
    override fun toString(): String =
        "State(selectedSubsection=$selectedSubsection, isLoading=$isLoading, messages=$messages, error=$error)"
}
