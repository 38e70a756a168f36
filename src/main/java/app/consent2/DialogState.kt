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
     * Java's form of the defaulted constructor: a bit set in [defaultsMask] (1 isLoading, 8 body,
     * 16 title, 32 switchTitleId) gives that field its default; the fields it does not pass
     * (isProcessing, isConsented, error) keep theirs.
     */
    constructor(
        isLoading: Boolean,
        body: String?,
        title: String?,
        switchTitleId: Int,
        defaultsMask: Int,
    ) : this(
        isLoading = defaultsMask and 1 == 0 && isLoading,
        body = if (defaultsMask and 8 != 0 || body == null) "" else body,
        title = if (defaultsMask and 16 != 0 || title == null) "" else title,
        switchTitleId = if (defaultsMask and 32 != 0) 0 else switchTitleId,
    )

    /**
     * Labels the output "State" rather than the class name, so log lines match the other state
     * types.
     */
    override fun toString(): String =
        "State(isLoading=$isLoading, isProcessing=$isProcessing, isConsented=$isConsented, body=$body, " +
            "title=$title, switchTitleId=$switchTitleId, error=$error)"
}
