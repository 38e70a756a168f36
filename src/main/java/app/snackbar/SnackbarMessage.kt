package app.snackbar

/**
 * A message for the app's snackbar: its style flags, text, optional action label and the action.
 */
data class SnackbarMessage(
    val style: Int = 0,
    val userMessage: String? = null,
    val actionLabel: String? = null,
    val onAction: (() -> Unit)? = null,
    val messageRes: Int? = null,
    val actionLabelRes: Int? = null,
) {
    /** A message whose text and action label are given as text or as string resources. */
    constructor(message: String?, messageRes: Int?, actionLabel: String?, actionLabelRes: Int?, onAction: (() -> Unit)?) :
        this(0, message, actionLabel, onAction, messageRes, actionLabelRes)

    /** A message of the given style with its text and action, built by the Java callers (app.velmetro.viewmodel.StateEmitter). */
    constructor(style: Int, userMessage: String?, actionLabel: String?, onAction: (() -> Unit)?) :
        this(style, userMessage, actionLabel, onAction, null, null)

    /** A plain message with the default style. */
    constructor(text: String) : this(userMessage = text)
}
