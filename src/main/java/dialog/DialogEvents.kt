package dialog

/** The dialog was toggled (shown or dismissed). */
data object DialogToggled

/** Text entered into the dialog. */
data class DialogTextEntered(val text: String)
