package app.snackbar

/**
 * A message for the app's snackbar: its style flags, text, optional action label and the action.
 */
data class SnackbarMessage(
    val style: Int = 0,
    val userMessage: String? = null,
    val actionLabel: String? = null,
    val onAction: (() -> Unit)? = null,
) {
    /** A plain message with the default style. */
    constructor(text: String) : this(userMessage = text)
}
