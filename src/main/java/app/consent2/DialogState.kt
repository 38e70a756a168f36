package app.consent2

import app.state5.ErrorInfo
import app.state5.Listener

/**
 * Every field has a default, so an empty DialogState() is a valid starting state with no error.
 */
data class DialogState(
    val isLoading: Boolean = false,
    val isProcessing: Boolean = false,
    val isConsented: Boolean = false,
    val body: String = "",
    val title: String = "",
    val switchTitleId: Int = 0,
    val error: ErrorInfo? = null
) : Listener {

    /**
     * Labels the output "State" rather than the class name, so log lines match the other state
     * types.
     */
    override fun toString(): String =
        "State(isLoading=$isLoading, isProcessing=$isProcessing, isConsented=$isConsented, body=$body, " +
            "title=$title, switchTitleId=$switchTitleId, error=$error)"
}
